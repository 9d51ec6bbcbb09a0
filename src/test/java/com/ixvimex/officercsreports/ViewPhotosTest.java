/*
 * Robolectric tests of ViewPhotos, started with cropid 9001, serverId 8001 and a URL. One test
 * checks the photo slots and the viewer intent; the other feeds a reply whose single photo entry
 * is empty.
 */
package com.ixvimex.officercsreports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ViewPhotosTest extends AppTestBase {

    @Test
    public void showsTheCropsPhotosAndOpensOneInAnImageViewer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPhotos.class)
                .putExtra("cropid", 9001).putExtra("serverId", 8001).putExtra("URL", seasonUrl());
        ViewPhotos screen = Robolectric.buildActivity(ViewPhotos.class, intent).setup().get();
        settle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_image_one).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_image_two).getVisibility());
        // Crop 9001 has two photos here, so the third slot is GONE; SurveyList hides its unused
        // slot as INVISIBLE instead.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_image_three).getVisibility());

        screen.findViewById(R.id.image_one).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/*", viewer.getType());
        assertEquals(Uri.parse(SERVICE.baseUrl() + "/photos/9001-1.png"), viewer.getData());
    }

    @Test
    public void aPhotoReplyWithNoReadablePhotoHidesAllThree() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPhotos.class)
                .putExtra("cropid", 9001).putExtra("serverId", 8001).putExtra("URL", serviceAnswering("{\"CropPhotoDetails\":[{}]}"));
        ViewPhotos screen = Robolectric.buildActivity(ViewPhotos.class, intent).setup().get();
        settle();

        // An entry with no readable photo leaves all three slots GONE, the first one included.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_image_one).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_image_two).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_image_three).getVisibility());
    }
}
