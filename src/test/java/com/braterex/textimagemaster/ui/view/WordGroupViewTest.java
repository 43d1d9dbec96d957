/*
 * Checks, with Robolectric and native graphics, that WordGroupView places its words on the grid of
 * the second size without overlap after being laid out at 600 x 600 and then at 300 x 300. The
 * word layout finishes on a worker thread, so the test waits on a semaphore that the status
 * listener's end callback releases once per layout. The private grid size and the list of placed
 * points are read by reflection, so renaming those fields breaks the test.
 */
package com.braterex.textimagemaster.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/** The poster's word layout, which runs on a worker thread. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordGroupViewTest {

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** After a resize, every placed word lies on the new grid and no two words share a cell. */
    @Test
    public void resizeLaysTheWordsOutOnTheNewGridAlone() throws Exception {
        WordGroupView view = new WordGroupView(RuntimeEnvironment.getApplication(), null);
        view.setWords(new ArrayList<>(Arrays.asList("文字", "海报")));
        // Starts with no permits, so each tryAcquire waits for exactly one end callback.
        Semaphore ended = new Semaphore(0);
        view.setStatusListener(new WordGroupView.WordGroupViewStatusListener() {
            @Override
            public void start() {
            }

            @Override
            public void end() {
                ended.release();
            }
        });
        view.layout(0, 0, 600, 600);
        assertTrue(ended.tryAcquire(60, TimeUnit.SECONDS));
        // The second layout comes only after the first has ended, so this checks a real resize and
        // not a layout cut short.
        view.layout(0, 0, 300, 300);
        assertTrue(ended.tryAcquire(60, TimeUnit.SECONDS));

        int columns = (int) field(view, "mMaxXPointCount");
        int rows = (int) field(view, "mMaxYPointCount");
        int[][] taken = new int[columns][rows];
        // Copied so the checks run over a snapshot of the list.
        List<?> placed = new ArrayList<>((List<?>) field(view, "drawPointList"));
        assertTrue(placed.size() > 0);
        for (Object point : placed) {
            int x0 = (int) field(point, "pointX");
            int y0 = (int) field(point, "pointY");
            int weight = ((WordGroupView.DrawPoint) point).weight;
            // A word covers label.length() * weight columns and weight rows from its point. For
            // example, a two-character word of weight 2 at (3, 1) covers columns 3 to 6 and rows 1
            // to 2.
            for (int x = x0; x < x0 + ((WordGroupView.DrawPoint) point).label.length() * weight; x++) {
                for (int y = y0; y < y0 + weight; y++) {
                    assertTrue(x < columns && y < rows);
                    // The post-increment fails the test with 1 when a second word reaches a cell
                    // already taken.
                    assertEquals(0, taken[x][y]++);
                }
            }
        }
    }
}
