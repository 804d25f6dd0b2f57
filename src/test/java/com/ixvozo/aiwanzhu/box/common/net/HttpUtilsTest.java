/*
 * Checks three HttpUtils behaviours against a local recording server: post adds the saved user's
 * api_token to what it sends while postLogin does not, and the caller's map is left alone; an
 * answer with a non-200 code still reaches onResponse as a parsed bean; and a refused connection
 * reaches onError. Each call goes through an Outcome whose callback counts invocations, and await
 * runs the main looper until exactly one has run. tearDown clears the saved user and points the
 * base URL property back at a freshly started server, since one test redirects it.
 */
package com.ixvozo.aiwanzhu.box.common.net;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixvozo.aiwanzhu.box.AppTestSupport;
import com.ixvozo.aiwanzhu.box.bean.BaseBean;
import com.ixvozo.aiwanzhu.box.bean.CheckPayOrderBean;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import standin.server.StandInServer;

/** The HttpUtils rules the app's jobs rest on, checked against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private StandInServer server;

    /** Records which callback ran, and with what. */
    private static final class Outcome<T> {
        T bean;
        Exception error;
        Call call;
        int calls;

        AllCallback<T> callback(Class<T> clazz) {
            return new AllCallback<T>(clazz) {
                @Override
                public void onResponse(T b) {
                    bean = b;
                    calls++;
                }

                @Override
                public void onError(Call c, Exception e) {
                    call = c;
                    error = e;
                    calls++;
                }
            };
        }
    }

    @Before
    public void setUp() {
        // AppTestSupport.server() supplies the server whose requests() lists what each endpoint
        // received.
        server = AppTestSupport.server();
    }

    @After
    public void tearDown() {
        MApplication.getInstance().removeUserBean();
        // Restores a reachable base URL, because aFailedCallReachesOnError points it at a closed
        // port.
        System.setProperty(HttpUtils.BASE_URL_PROPERTY, StandInServer.start().baseUrl());
    }

    /**
     * OkHttp answers on its own threads and posts to the main looper: idle it until a callback ran
     * (at most ~15 s; counted in rounds, as Robolectric's clock stands still).
     */
    private static void await(Outcome<?> outcome) throws InterruptedException {
        // 750 rounds of 20 ms make the ~15 s limit; the sleep is skipped once a callback has run.
        for (int round = 0; outcome.calls == 0 && round < 750; round++) {
            shadowOf(getMainLooper()).idle();
            if (outcome.calls == 0) {
                Thread.sleep(20);
            }
        }
        // One more idle lets any second callback already posted run, so a doubled callback fails
        // the count.
        shadowOf(getMainLooper()).idle();
        assertEquals("exactly one callback", 1, outcome.calls);
    }

    @Test
    public void postAddsTheUserTokenAndPostLoginDoesNot() throws Exception {
        LoginDataBean user = new LoginDataBean();
        user.setApi_token("token-of-user");
        MApplication.getInstance().saveUserBean(user);

        Map<String, String> params = new HashMap<>();
        params.put("page_curr", "1");
        Outcome<BaseBean> posted = new Outcome<>();
        // params holds only page_curr; the token must go into what is sent, not into this map.
        HttpUtils.getInstance().post(params, "Game/testPost", posted.callback(BaseBean.class));
        await(posted);

        Map<String, String> loginParams = new HashMap<>();
        loginParams.put("username", "13900001111");
        Outcome<BaseBean> loggedIn = new Outcome<>();
        HttpUtils.getInstance().postLogin(loginParams, "Personal/testLogin", loggedIn.callback(BaseBean.class));
        await(loggedIn);

        List<StandInServer.RecordedRequest> post = server.requests("Game/testPost");
        assertEquals(1, post.size());
        assertEquals("token-of-user", post.get(0).params.get("api_token"));
        assertEquals("1", post.get(0).params.get("page_curr"));
        assertFalse("the caller's map is left alone", params.containsKey("api_token"));

        List<StandInServer.RecordedRequest> login = server.requests("Personal/testLogin");
        assertEquals(1, login.size());
        assertEquals("13900001111", login.get(0).params.get("username"));
        // The login request must carry the caller's field but no api_token, even with a user
        // saved.
        assertFalse(login.get(0).params.containsKey("api_token"));
    }

    @Test
    public void aNon200AnswerReachesOnResponseWithItsCodeAndMessage() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("orderid", "42");
        Outcome<CheckPayOrderBean> outcome = new Outcome<>();
        // The server answers this order check with code 400 and a message, and the asserts show
        // both reach onResponse rather than onError.
        HttpUtils.getInstance().post(params, "Personal/checkPayOrder220215", outcome.callback(CheckPayOrderBean.class));
        await(outcome);

        assertNull(outcome.error);
        assertNotNull(outcome.bean);
        assertEquals(400, outcome.bean.getCode());
        assertEquals("订单未支付", outcome.bean.getMessage());
    }

    @Test
    public void aFailedCallReachesOnError() throws Exception {
        int deadPort;
        // Binding port 0 gets a free port from the system; closing the socket at once leaves a
        // port nothing listens on, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        System.setProperty(HttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + deadPort + "/api/");

        Outcome<BaseBean> outcome = new Outcome<>();
        // Null params are passed, and the call must fail without any request reaching the server,
        // as the last assert checks.
        HttpUtils.getInstance().post(null, "Game/getIndex_220906", outcome.callback(BaseBean.class));
        await(outcome);

        assertNull(outcome.bean);
        assertNotNull(outcome.error);
        assertNotNull(outcome.call);
        assertTrue(server.requests("Game/getIndex_220906").isEmpty());
    }
}
