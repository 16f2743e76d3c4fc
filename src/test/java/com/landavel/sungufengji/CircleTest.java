/*
 * Robolectric tests for the moments feed that MainActivity shows on its second tab, and for the
 * screens it opens: the post editor, the image viewer and a friend's profile. Each test first sets
 * up ShopServer answers for the app's endpoints with answer(). It then clicks real views and
 * checks the parameters of each request with awaitRequest. Before each test, signedIn() makes user
 * 1001 the signed-in user, so the app treats that user's posts and comments as its own.
 * openCircleTab() must run before any feed assertion, because the feed only loads after the tab is
 * chosen.
 */
package com.landavel.sungufengji;

import static com.landavel.sungufengji.ShopTestSupport.answer;
import static com.landavel.sungufengji.ShopTestSupport.awaitRequest;
import static com.landavel.sungufengji.ShopTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landavel.huanxin.EMHolder;
import com.landavel.huanxin.UserInfoActivity;
import com.landavel.huanxin.circle.add.AddCircleInfoActivity;
import com.landavel.huanxin.circle.list.CircleListActivity;
import com.landavel.huanxin.data.EMInfoResponseBean;
import com.landavel.huanxin.data.ImageItemBean;
import com.landavel.huanxin.image.ImageActivity;
import com.landavel.huanxin.wight.MyGridView;
import com.landavel.sungufengji.activity.MainActivity;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The moments (老乡圈) feed, posting with photos, like, comment, delete. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    /**
     * Two posts. Post 31 is by 1002 and has two images, one comment by 1004 and one by the
     * signed-in 1001; its like count is 3. Post 32 is the signed-in user's own, already liked,
     * with no images or comments. The placeholder {{base}} comes back as the server's base URL, as
     * the circle_img check in the first test shows.
     */
    private static final String FEED = "{'err_code':0,'err_msg':{'msg':'','is_need_request':false,'data':["
            + "{'id':31,'user_id':'1002','nick_name':'小李','content':'村口的油菜花开了','like_count':'3','is_like':false,"
            + "'img_url':['{{base}}/img/a.png','{{base}}/img/b.png'],'comment':["
            + "{'id':'311','user_id':'1004','nick_name':'王阿姨','content':'真好看'},"
            + "{'id':'312','user_id':'1001','nick_name':'测试用户','content':'想家了'}]},"
            + "{'id':32,'user_id':'1001','nick_name':'测试用户','content':'老乡聚会','like_count':'5','is_like':true,"
            + "'img_url':[],'comment':[]}]}}";
    private ShopServer server;
    /**
     * Held so that closeHome can destroy MainActivity. It stays null in tests that never open the
     * home screen, such as the post-check test.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void signedIn() {
        server = ShopTestSupport.server();
        // Both the stored UID and the EMHolder info carry 1001, so own-post and own-comment checks
        // in the app match the FEED entries by 1001.
        SharedPreferenceUtil.setInfoToShared("UID", "1001");
        EMInfoResponseBean me = new EMInfoResponseBean();
        me.setUser_id(1001);
        EMHolder.getInstance().setEmInfo(me);
        // The theme answer lists two bottom tabs, and the second leads to the circle page.
        // openCircleTab clicks ll_bottom_02 to reach it, so the circle must stay second in this
        // list.
        answer("app/wxapp/get_theme_color_new", "{'err_code':0,'err_msg':{'navigatorBarType':'0','store_nav_list':["
                + "{'text':'首页','icon':'{{base}}/img/tab.png','iconActive':'{{base}}/img/tab.png','pagePath':'/pages/none','status':1},"
                + "{'text':'老乡圈','icon':'{{base}}/img/tab.png','iconActive':'{{base}}/img/tab.png','pagePath':'/pages/relationshipBetween/index','status':1}]}}");
        answer("app/friend/get_friend_circle", FEED);
    }

    /** MainActivity stays subscribed to the app's events until it is destroyed. */
    @After
    public void closeHome() {
        // Null when the test never called openCircleTab.
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    @Test
    public void theFeedShowsInTheTabAndAPostWithTwoPhotosIsPublished() throws IOException {
        // Answers are set before any screen opens, because publishing sends the image upload and
        // the release request in one flow.
        answer("app/friend/upload_img_save", "{'err_code':0,'err_msg':{'msg':'','data':['{{base}}/img/u1.png','{{base}}/img/u2.png']}}");
        answer("app/friend/release_circle", "{'err_code':0,'err_msg':{'msg':'发布成功','data':''}}");
        MainActivity main = openCircleTab();
        ListView feed = main.findViewById(R.id.circle_list_activity_list);
        assertEquals(2, feed.getAdapter().getCount());
        View first = feed.getAdapter().getView(0, null, feed);
        assertEquals("小李", text(first, R.id.circle_list_item_nickname));
        assertEquals("村口的油菜花开了", text(first, R.id.circle_list_item_content));
        assertEquals(2, ((MyGridView) first.findViewById(R.id.circle_list_item_gridview)).getAdapter().getCount());
        // Two comment rows come from the two entries in post 31's comment array.
        assertEquals(2, ((ListView) first.findViewById(R.id.circle_list_item_listview)).getAdapter().getCount());

        // The title bar's right button inside the circle root starts AddCircleInfoActivity for a
        // result. That result later triggers the reload checked at the end of this test.
        click(main.findViewById(R.id.circle_list_activity_root).findViewById(R.id.webview_title_rightLin));
        ShadowActivity.IntentForResult post = shadowOf(main).getNextStartedActivityForResult();
        // Built from the captured intent, so the editor gets the same extras MainActivity passed.
        AddCircleInfoActivity add = Robolectric.buildActivity(AddCircleInfoActivity.class, post.intent).setup().get();
        ((EditText) add.findViewById(R.id.contentEd)).setText("春节回家的车票买到了");
        pickPhotos(add, "a.jpg", "b.jpg");
        // Counted against a limit of nine photos.
        assertEquals("2/9", text(add, R.id.imgTipText));
        MyGridView grid = add.findViewById(R.id.gridView);
        // Position 0 is the first picked photo, not the add tile, so the tap opens the viewer at
        // 1/2.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image));
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, shadowOf(add).getNextStartedActivity())
                .setup().get();
        assertEquals("1/2", text(viewer, R.id.index_text_bg));
        click(add.findViewById(R.id.webview_title_rightLin));
        // The upload request carries each photo's file name as img1, img2 and so on, in picked
        // order.
        ShopServer.Request images = awaitRequest("app/friend/upload_img_save");
        assertEquals("a.jpg", images.params.get("img1"));
        assertEquals("b.jpg", images.params.get("img2"));
        ShopServer.Request info = awaitRequest("app/friend/release_circle");
        // The release request sends the URLs returned by the upload, joined with a comma and no
        // spaces.
        assertEquals(server.baseUrl() + "/img/u1.png," + server.baseUrl() + "/img/u2.png", info.params.get("circle_img"));
        assertEquals("春节回家的车票买到了", info.params.get("content"));
        assertEquals("1001", info.params.get("user_id"));
        assertTrue(add.isFinishing());

        // Passing the editor's result back to MainActivity makes the feed load again, so the feed
        // endpoint must see a second request.
        shadowOf(main).receiveResult(post.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        awaitRequest("app/friend/get_friend_circle", 2);
    }

    @Test
    public void likeCommentAndDeleteOnlyYourOwn() {
        answer("app/friend/circle_like", "{'err_code':0,'err_msg':{'msg':'点赞成功','data':''}}");
        answer("app/friend/circle_comment", "{'err_code':0,'err_msg':{'msg':'评论成功','data':"
                + "{'id':'313','user_id':'1001','nick_name':'测试用户','content':'好漂亮'}}}");
        answer("app/friend/del_my_comment", "{'err_code':0,'err_msg':{'msg':'评论已删除','data':''}}");
        answer("app/friend/del_circle", "{'err_code':0,'err_msg':{'msg':'删除成功','data':''}}");
        MainActivity main = openCircleTab();
        ListView feed = main.findViewById(R.id.circle_list_activity_list);
        // The delete control shows only on row 1, the signed-in user's own post 32.
        assertEquals(View.GONE, row(feed, 0).findViewById(R.id.circle_list_item_del).getVisibility());
        assertEquals(View.VISIBLE, row(feed, 1).findViewById(R.id.circle_list_item_del).getVisibility());

        click(row(feed, 0).findViewById(R.id.circle_list_item_supper));
        assertEquals("31", awaitRequest("app/friend/circle_like").params.get("circle_id"));
        // The count is raised on the spot from 3 to 4 once the like succeeds.
        assertEquals("4", text(row(feed, 0), R.id.circle_list_item_supper_num));
        // A second tap on a post that is now liked sends nothing. After 300 ms the server still
        // holds exactly one like request.
        click(row(feed, 0).findViewById(R.id.circle_list_item_supper));
        idle(300);
        assertEquals(1, server.requests("app/friend/circle_like").size());

        click(row(feed, 0).findViewById(R.id.circle_list_item_comment));
        // The comment box is a PopupWindow, not a dialog, so it is found through the application's
        // latest popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.comment_pop_content)).setText("好漂亮");
        click(pop.getContentView().findViewById(R.id.comment_pop_btn));
        ShopServer.Request comment = awaitRequest("app/friend/circle_comment");
        assertEquals("31", comment.params.get("circle_id"));
        assertEquals("好漂亮", comment.params.get("comment"));
        ListView comments = row(feed, 0).findViewById(R.id.circle_list_item_listview);
        // The new comment from the response data is appended to the row's list, making two plus
        // one.
        assertEquals(3, comments.getAdapter().getCount());

        // The row for 1004's comment has one clickable span. The row for 1001's own comment has
        // two, and the second of these sends the delete for comment 312.
        assertEquals(1, spans(comments, 0).length);
        ClickableSpan[] own = spans(comments, 1);
        assertEquals(2, own.length);
        own[1].onClick(comments);
        assertEquals("312", awaitRequest("app/friend/del_my_comment").params.get("comment_id"));
        // Back to two comments once the delete answer arrives.
        assertEquals(2, comments.getAdapter().getCount());

        click(row(feed, 1).findViewById(R.id.circle_list_item_del));
        ShopServer.Request del = awaitRequest("app/friend/del_circle");
        assertEquals("32", del.params.get("circle_id"));
        assertEquals("1001", del.params.get("user_id"));
        // Deleting a post reloads the feed, which is the second feed request.
        awaitRequest("app/friend/get_friend_circle", 2);
    }

    @Test
    public void aFriendsProfileOpensTheirPosts() {
        // Status 1 from check_friend is the answer this test uses for a friend's profile.
        answer("app/friend/check_friend", "{'err_code':0,'err_msg':{'msg':'','data':{'status':1}}}");
        answer("app/friend/get_my_circle", FEED);
        MainActivity main = openCircleTab();
        ListView feed = main.findViewById(R.id.circle_list_activity_list);
        // Tapping the avatar of post 31 opens the profile of its author, 1002.
        click(row(feed, 0).findViewById(R.id.circle_list_item_header_img));
        Intent intent = shadowOf(main).getNextStartedActivity();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        assertEquals("小李", text(profile.getWindow().getDecorView(), R.id.user_info_nickname));
        click(profile.findViewById(R.id.user_info_circle_layout));
        Intent posts = shadowOf(profile).getNextStartedActivity();
        assertEquals(CircleListActivity.class.getName(), posts.getComponent().getClassName());
        CircleListActivity circle = Robolectric.buildActivity(CircleListActivity.class, posts).setup().get();
        ShopServer.Request mine = awaitRequest("app/friend/get_my_circle");
        // The posts screen asks for the friend's circle with friend_id, not the signed-in user's
        // own.
        assertEquals("1002", mine.params.get("friend_id"));
        // The change control on the list screen is hidden when it shows another user's posts.
        assertEquals(View.GONE, circle.findViewById(R.id.circle_list_activity_change).getVisibility());
        assertEquals(2, ((ListView) circle.findViewById(R.id.circle_list_activity_list)).getAdapter().getCount());
    }

    @Test
    public void postChecks_emptyTextFiveHundredCharactersAndNinePhotos() throws IOException {
        // Built with no intent and no answers, since every check here happens before anything is
        // sent.
        AddCircleInfoActivity add = Robolectric.buildActivity(AddCircleInfoActivity.class).setup().get();
        click(add.findViewById(R.id.webview_title_rightLin));
        // An empty text is refused with a toast before any request.
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());

        EditText content = add.findViewById(R.id.contentEd);
        // 501 characters are typed, but the field keeps 500, and the counter shows 500/500.
        content.setText(new String(new char[501]).replace('\0', '乡'));
        assertEquals(500, content.length());
        assertEquals("500/500", text(add, R.id.contentTipText));

        pickPhotos(add, "1.jpg", "2.jpg", "3.jpg", "4.jpg");
        assertEquals("4/9", text(add, R.id.imgTipText));
        // Six more on top of four would make ten. Only nine are kept, and the tenth file, 10.jpg,
        // is dropped.
        pickPhotos(add, "5.jpg", "6.jpg", "7.jpg", "8.jpg", "9.jpg", "10.jpg");
        assertEquals("9/9", text(add, R.id.imgTipText));
        MyGridView grid = add.findViewById(R.id.gridView);
        // At nine photos the grid holds no add tile, so the count equals the photo count.
        assertEquals(9, grid.getAdapter().getCount());
        // Photos keep their picked order, so index 8 is 9.jpg.
        assertEquals("9.jpg", ((ImageItemBean) grid.getAdapter().getItem(8)).getFile().getName());
        idle(300);
        // None of the checks above, including the full editor, sent any request.
        assertTrue(server.requests().isEmpty());
    }

    /** MainActivity with the circle as its second tab, that tab chosen and its feed loaded. */
    private MainActivity openCircleTab() {
        Robolectric.setupContentProvider(PicassoProvider.class); // Android creates the manifest's providers at start
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The bottom tabs come from the theme answer, so the tab cannot be clicked before that
        // request is served.
        awaitRequest("app/wxapp/get_theme_color_new");
        click(main.findViewById(R.id.ll_bottom_02));
        awaitRequest("app/friend/get_friend_circle");
        return main;
    }

    /** Taps the grid's add tile, chooses the album and picks these (new) files there. */
    private static void pickPhotos(AddCircleInfoActivity add, String... names) throws IOException {
        MyGridView grid = add.findViewById(R.id.gridView);
        // The add tile is always the last grid item, however many photos are already picked.
        int tile = grid.getAdapter().getCount() - 1;
        click(grid.getAdapter().getView(tile, null, grid).findViewById(R.id.iv_image));
        // The picker dialog's album choice starts the gallery for a result, which is captured
        // next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_album));
        ShadowActivity.IntentForResult album = shadowOf(add).getNextStartedActivityForResult();
        ClipData clip = null;
        for (String name : names) {
            // Each name becomes a small file in the cache dir, so every returned URI points at an
            // existing file.
            File file = new File(add.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            // A multi-select result is built this way: the first URI creates the ClipData, and
            // each later one is added as an item.
            if (clip == null) {
                clip = ClipData.newRawUri("", Uri.fromFile(file));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers the pick as if the gallery returned RESULT_OK with these files.
        shadowOf(add).receiveResult(album.intent, Activity.RESULT_OK, picked);
    }

    private static View row(ListView list, int position) {
        // A fresh view with no recycled convertView reflects the adapter's data at call time, so
        // tests call row again after each change.
        return list.getAdapter().getView(position, null, list);
    }

    private static ClickableSpan[] spans(ListView comments, int position) {
        TextView line = row(comments, position).findViewById(R.id.circle_list_comment_item_content);
        // Only ClickableSpan instances are counted, over the comment line's whole text.
        return ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class);
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs the handlers and callbacks posted by the click before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // Looks the view up from the decor view, so views outside the content area are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
