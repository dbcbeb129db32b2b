/*
 * Drives AdapterScrollController with setCount and setPosition and records the listener calls each
 * position produces. bind clears the log, feeds the positions in order and returns a copy, so each
 * assertion sees only its own calls.
 */
package com.galritro.team.vk_achives.Pages.Video.Adapter.ScrollListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** AdapterScrollController: end zone, repeats, count resets. */
public class AdapterScrollControllerTest {
    final List<String> calls = new ArrayList<>();
    final AdapterScrollController controller = new AdapterScrollController(new OnAdapterEndScrollListener() {
        public void OnScrolling() { calls.add("scroll"); }
        public void OnEndScroll() { calls.add("end"); }
    });

    List<String> bind(int... positions) {
        calls.clear();
        for (int p : positions) controller.setPosition(p);
        return List.copyOf(calls);
    }

    @Test
    public void lastThreeItemsReportEndAndRepeatsReportNothing() {
        controller.setCount(25);
        // With 25 items, positions 22 to 24 are the last three and report end, while 1 and 21
        // report scroll.
        assertEquals(List.of("scroll", "scroll", "end", "end", "end"), bind(1, 21, 22, 23, 24));
        // Binding the same position again reports nothing, so 3 twice gives a single scroll.
        assertEquals(List.of(), bind(24));
        assertEquals(List.of("scroll"), bind(3, 3));
    }

    @Test
    public void setCountMovesTheEndZoneAndResetsThePosition() {
        controller.setCount(25);
        assertEquals(List.of("end"), bind(24));
        // setCount(30) moves the end zone to 27 to 29 and clears the last position, so 24 reports
        // again, now as scroll.
        controller.setCount(30);
        assertEquals(List.of("scroll", "end"), bind(24, 27));
        controller.setCount(5);
        // With 5 items the zone is 2 to 4; right after the reset, position 0 reports nothing, the
        // same as a repeat.
        assertEquals(List.of("end"), bind(0, 2));
    }
}
