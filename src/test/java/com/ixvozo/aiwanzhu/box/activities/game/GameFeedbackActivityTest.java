/*
 * Checks the submit button of GameFeedbackActivity for game 101 in two cases. With no content, it
 * only shows a toast and posts nothing. With content plus one image, the file goes to
 * Index/fileUpload before Game/gameMatterSubmit is posted. open() passes the gameId extra, which
 * the submit later sends as appid. The image is added straight into the activity's private
 * fileList by reflection, so no picker is needed.
 */
package com.ixvozo.aiwanzhu.box.activities.game;

import static com.ixvozo.aiwanzhu.box.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.ixvozo.aiwanzhu.box.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

/** Feedback: empty text refused; text and images go to Index/fileUpload, then Game/gameMatterSubmit. */
@RunWith(RobolectricTestRunner.class)
public class GameFeedbackActivityTest {

    /**
     * Builds and sets up the feedback screen for game 101. It does not wait for any request,
     * because the screen only acts on clicks.
     */
    private GameFeedbackActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GameFeedbackActivity.class).putExtra("gameId", "101");
        return Robolectric.buildActivity(GameFeedbackActivity.class, i).setup().get();
    }

    @Test
    public void emptyTextRefused() {
        StandInServer server = server();
        GameFeedbackActivity a = open();
        a.findViewById(R.id.app_title_right).performClick();
        // settle() lets the click's work run before the toast and the empty request list are read.
        settle();
        assertEquals("请输入要反馈的内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("Game/gameMatterSubmit").isEmpty());
    }

    @Test
    public void textAndImagesSubmitted() throws Exception {
        StandInServer server = server();
        signIn("0", null);
        GameFeedbackActivity a = open();
        ((EditText) a.findViewById(R.id.ed_content)).setText("游戏闪退");
        ((EditText) a.findViewById(R.id.ed_contact)).setText("13800000000");
        // A temporary copy of icon_red.png from the server's files folder acts as the picked
        // image, so the upload has a real file to read.
        File img = File.createTempFile("feedback", ".png");
        Files.copy(new File(server.dataDir().getParentFile(), "files/icon_red.png").toPath(), img.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The path is appended to the private fileList read by reflection. With one path added,
        // exactly one upload is expected.
        List<String> files = field(a, "fileList");
        files.add(img.getAbsolutePath());
        a.findViewById(R.id.app_title_right).performClick();
        waitForRequests("Game/gameMatterSubmit", 1);
        assertEquals(1, server.requests("Index/fileUpload").size());
        StandInServer.RecordedRequest r = server.requests("Game/gameMatterSubmit").get(0);
        assertEquals("101", r.params.get("appid"));
        assertEquals("游戏闪退", r.params.get("content"));
        // The images value holds /files/uploads/, not the local temp path, so the submit carries
        // what the upload answered.
        assertTrue(r.params.get("images").contains("/files/uploads/"));
        // The toast is polled because it appears only after the submit's answer is handled, which
        // can be later than the moment the request is recorded.
        waitUntil("success toast", () -> "反馈提交成功，感谢您的反馈！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
