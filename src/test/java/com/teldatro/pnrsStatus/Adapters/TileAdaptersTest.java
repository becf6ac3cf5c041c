/*
 * Checks that StartScreenListAdapter and ExitAppsAdapter each put an ImageUploadInfo's name into
 * the row's text view and pass the row's position, read from the image view's tag, to the click
 * listener they were given. Each test builds one holder with createViewHolder, binds position 1
 * through bindSecondRow, then reads and clicks the returned itemView. The shared listener records
 * every tag it sees, so one click must leave exactly one entry.
 */
package com.teldatro.pnrsStatus.Adapters;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldatro.pnrsStatus.Model.ImageUploadInfo;
import com.teldatro.pnrsStatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TileAdaptersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> tapped = new ArrayList<>();
    /**
     * The tag is cast to int, so a tag that is not an Integer ends the test with a
     * ClassCastException rather than a failed assertion.
     */
    private final View.OnClickListener recordTap = v -> tapped.add((int) v.getTag());

    @Test
    public void startScreenTileShowsItsNameAndReportsItsPosition() {
        View row = bindSecondRow(new StartScreenListAdapter(app, twoRows(), recordTap));
        assertEquals("Train Status", ((TextView) row.findViewById(R.id.ImageNameTextView)).getText().toString());
        row.findViewById(R.id.imageView).performClick();
        // The single entry must be 1, the bound position. A tag left at 0 or taken from the wrong
        // row would not match.
        assertEquals(Collections.singletonList(1), tapped);
    }

    @Test
    public void exitAppTileShowsItsNameAndReportsItsPosition() {
        View row = bindSecondRow(new ExitAppsAdapter(app, twoRows(), recordTap));
        assertEquals("Train Status", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        row.findViewById(R.id.imageView).performClick();
        assertEquals(Collections.singletonList(1), tapped);
    }

    private static List<ImageUploadInfo> twoRows() {
        ImageUploadInfo first = new ImageUploadInfo();
        first.imageName = "PNR Check";
        first.imageURL = "";
        ImageUploadInfo second = new ImageUploadInfo();
        second.imageName = "Train Status";
        second.imageURL = "";
        return Arrays.asList(first, second);
    }

    /**
     * A bare FrameLayout is the parent, and view type 0 is passed. Binding the second of the two
     * rows makes the expected name "Train Status" and the expected tag 1.
     */
    private <VH extends RecyclerView.ViewHolder> View bindSecondRow(RecyclerView.Adapter<VH> adapter) {
        VH holder = adapter.createViewHolder(new FrameLayout(app), 0);
        adapter.bindViewHolder(holder, 1);
        return holder.itemView;
    }
}
