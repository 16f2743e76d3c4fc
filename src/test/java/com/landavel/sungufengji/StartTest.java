/*
 * Checks the first-run path in Robolectric: the intro gallery's four-page pager, its button that
 * opens the login guide and finishes the gallery, and then the login guide's version text and its
 * two tappable agreement links, the first of which opens the web view.
 */
package com.landavel.sungufengji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.landavel.sungufengji.activity.GalleryActivity;
import com.landavel.sungufengji.activity.LoginGuidActivity;
import com.landavel.sungufengji.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void introShowsFourPagesThenOpensLoginWithVersionAndAgreementLinks() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        ViewPager pager = gallery.findViewById(R.id.helpcentershowactivity_vp);
        assertEquals(4, pager.getAdapter().getCount());

        gallery.findViewById(R.id.ljtyButton).performClick();
        // Robolectric's getNextStartedActivity returns the intent the click started; it is then
        // passed to the login guide so the guide starts with the same intent.
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(LoginGuidActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(gallery.isFinishing());

        LoginGuidActivity login = Robolectric.buildActivity(LoginGuidActivity.class, next).setup().get();
        assertEquals("1.0", ((TextView) login.findViewById(R.id.tv_version)).getText().toString());
        TextView agreement = login.findViewById(R.id.agreement);
        // The agreement links are ClickableSpan spans over the text; calling onClick on the first
        // acts as a tap on it.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(agreement);
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    }
}
