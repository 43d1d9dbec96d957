/*
 * Writes one draft through FileUtil and one through FileTwoUtil. It checks that these two, and no
 * other, are the .txt files in FileUtil.getDraftPath, and that FileUtil reads the first back
 * unchanged, Chinese characters included.
 */
package com.seldano.tupianjiawenzi.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    /** Drafts of both editors are *.txt files in the folder the home screen and DraftActivity list. */
    @Test
    public void draftsOfBothEditorsAreListed() {
        String one = FileUtil.createDraftJsonFile();
        FileUtil.saveJsonToSDCard(one, "{\"makeUrl\":\"图片\"}");
        String two = FileTwoUtil.createDraftJsonFile();
        FileTwoUtil.saveJsonToSDCard(two, "{}");

        File[] listed = new File(FileUtil.getDraftPath()).listFiles((dir, name) -> name.endsWith(".txt"));
        // Sets compare without order, because listFiles gives no fixed order; equality also needs
        // the folder to hold no other .txt file and the two created names to differ.
        assertEquals(new HashSet<>(Arrays.asList(new File(one), new File(two))), new HashSet<>(Arrays.asList(listed)));
        assertEquals("{\"makeUrl\":\"图片\"}", FileUtil.readTextFile(one));
    }
}
