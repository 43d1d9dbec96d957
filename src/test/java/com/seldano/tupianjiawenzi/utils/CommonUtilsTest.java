/*
 * Robolectric checks of two round trips between the utils. A colour written as text by
 * colorToString must parse back to the same int with Color.parseColor. A flag put through
 * PreferencesUtil must be visible to SharedPreferencesUtil, so both must use the same preferences
 * file.
 */
package com.seldano.tupianjiawenzi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    /** The editors store a picked colour with colorToString and a reopened draft parses it back. */
    @Test
    public void storedColoursParseBack() {
        Context context = RuntimeEnvironment.getApplication();
        for (int id : Constants.bgColors) {
            // getColor(int) is deprecated but still returns the resource's ARGB int.
            int colour = context.getResources().getColor(id);
            assertEquals(colour, Color.parseColor(CommonUtils.colorToString(colour)));
        }
        // A colour outside the palette, with a 0x0A component, checks that leading zeros are kept:
        // writing it without them would give seven hex digits, which parseColor rejects.
        assertEquals(0xFF0A80F0, Color.parseColor(CommonUtils.colorToString(0xFF0A80F0)));
    }

    /** SplashActivity writes "ads" through PreferencesUtil; SaveSuccessActivity looks through SharedPreferencesUtil. */
    @Test
    public void adsFlagIsSeenByTheSaveScreen() {
        Context context = RuntimeEnvironment.getApplication();
        new PreferencesUtil(context).put("ads", true);
        assertTrue(new SharedPreferencesUtil(context).contain("ads"));
    }
}
