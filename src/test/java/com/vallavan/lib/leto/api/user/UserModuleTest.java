/*
 * Runs UserModule's sign-in calls in a page with no signed-in user. Each must reply with a fail
 * message for its own API name, and neither a code nor a user token may end up in the page's
 * appConfig; authorize is checked last.
 */
package com.vallavan.lib.leto.api.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelnefen.game.base.http.SdkApi;
import com.vallavan.lib.leto.api.ContainerPage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserModuleTest {

    @Test
    public void signInCallsAreRefusedAndLeaveNoCode() throws Exception {
        ContainerPage page = Robolectric.buildActivity(ContainerPage.class).setup().get();
        UserModule module = new UserModule(page);
        List<String> results = new ArrayList<>();

        module.invoke("login", "{}", results::add);
        JSONObject login = new JSONObject(ContainerPage.await(results));
        assertEquals("login:fail", login.getString("errMsg"));
        // Besides the fail message, the reply must carry the SdkApi.REFUSED value under the fail
        // key.
        assertEquals(SdkApi.REFUSED, login.getString("fail"));
        assertNull(page.appConfig.getCode());

        for (String api : new String[]{"getUserInfo", "checkSession", "code2Session"}) {
            results.clear();
            module.invoke(api, "{}", results::add);
            // Each reply must be exactly the API name plus ":fail", with no other fields.
            assertEquals("{\"errMsg\":\"" + api + ":fail\"}", ContainerPage.await(results));
        }
        assertNull(page.appConfig.getUserToken(page));

        // a scope that needs no permission is granted without sign-in
        results.clear();
        module.invoke("authorize", "{\"scope\":\"scope.userInfo\"}", results::add);
        // Read without await, so the grant must arrive before invoke returns; its message is a
        // bare "ok" without an API name.
        assertEquals("{\"errMsg\":\"ok\"}", results.get(0));
    }
}
