/*
 * Tests the position picker, which is opened with a type extra and shows a left list of position
 * types and a right list of positions, with a search box that keeps a history. openPicker signs in
 * a recruiter and opens the picker, and shows waits until the right-hand list holds exactly the
 * given names in order. Search history outlasts the picker screen: a later picker still shows it
 * until it is cleared.
 */
package com.calmevan.ngdj.myActivity.qiye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calmevan.ngdj.AppTest;
import com.calmevan.ngdj.mybean.zhiweiTypeBean;
import com.calmevan.ngdj.mybean.zhiwei_chaxun_bean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickPositionTest extends AppTest {
    private static xuanzezhiwei_Activity openPicker(int type) {
        signedIn("Recruiter");
        return open(xuanzezhiwei_Activity.class, new Intent().putExtra("type", type));
    }

    /**
     * The comparison covers the whole list in order, so an extra, missing or reordered name keeps
     * await retrying.
     */
    private static void shows(xuanzezhiwei_Activity picker, String... names) {
        await(() -> {
            List<String> shown = new ArrayList<>();
            for (zhiwei_chaxun_bean bean : picker.adapter.getData()) {
                shown.add(bean.getPositionName());
            }
            return shown.equals(Arrays.asList(names));
        });
    }

    @Test
    public void typesThenPositionsOfATypeAndTheChosenOneReturns() {
        xuanzezhiwei_Activity picker = openPicker(0);
        // Type 0 loads six types, with "全部" first, and 16 positions.
        await(() -> picker.typeadapter.getData().size() == 6 && picker.adapter.getData().size() == 16);
        assertEquals("全部", ((zhiweiTypeBean) picker.typeadapter.getData().get(0)).getTypeName());
        click(picker.leftrecycle.getChildAt(5));
        shows(picker, "保洁员", "保姆", "月嫂");

        // Choosing the second position returns it under the key "da" with RESULT_OK, including its
        // price of 10, and closes the picker.
        click(picker.myrecycle.getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        zhiwei_chaxun_bean chosen = (zhiwei_chaxun_bean) shadowOf(picker).getResultIntent().getSerializableExtra("da");
        assertEquals("保姆", chosen.getPositionName());
        assertEquals(10, chosen.getPrice());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void clearingTheSearchBeforeTheTypesHaveLoadedListsAllPositions() {
        // The type endpoint fails for this test, yet clearing the search must still reload all 16
        // positions.
        backend.down.add("authc/api/position/get_position_type");
        try {
            xuanzezhiwei_Activity picker = openPicker(0);
            picker.searchinput.setQuery("保", false);
            picker.searchinput.setQuery("", false);
            await(() -> picker.adapter.getData().size() == 16);
        } finally {
            backend.down.remove("authc/api/position/get_position_type");
        }
    }

    @Test
    public void searchKeepsAClearableHistory() {
        // Type 1 lists 17 positions, one more than type 0, and shows no history row before any
        // search.
        xuanzezhiwei_Activity picker = openPicker(1);
        await(() -> picker.adapter.getData().size() == 17);
        assertEquals(View.GONE, picker.search_line.getVisibility());
        // A submitted query is saved to the history, and the type list stays hidden while results
        // are shown.
        picker.searchinput.setQuery("保", true);
        // type 1 offers "全部" first.
        shows(picker, "全部", "保洁员", "保姆");
        assertEquals(View.GONE, picker.leftrecycle.getVisibility());
        picker.searchinput.setQuery("", false);
        assertEquals(View.VISIBLE, picker.leftrecycle.getVisibility());
        await(() -> picker.adapter.getData().size() == 17);

        // A new picker shows the saved history. Its first entry reruns the "保" search, which under
        // type 0 has no "全部" row.
        xuanzezhiwei_Activity again = openPicker(0);
        await(() -> again.adapter.getData().size() == 16);
        assertEquals(View.VISIBLE, again.search_line.getVisibility());
        click(again.lishi_recycle.getChildAt(0));
        shows(again, "保洁员", "保姆");
        // Clearing the history hides the row, and a freshly opened picker has none either.
        click(again.dell);
        assertEquals(View.GONE, again.search_line.getVisibility());
        assertEquals(View.GONE, openPicker(0).search_line.getVisibility());
    }
}
