/*
 * Handles callbacks from the WeChat SDK. The activity passes its launching intent to the shared
 * API handler and then closes. A successful authorization response that carries the app's login
 * state starts a background exchange. That exchange turns the returned code into an access token
 * and stores the token, expiry and openid. It then fetches the user profile and hands the raw JSON
 * to the registered login listener. Failures report the HTTP status, or -1 with the exception
 * message.
 */
package com.beldenia.portrait.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.quavatra.base.common.ThirdPartLogin;
import com.quavatra.base.util.RhythmUtil;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.beldenia.portrait.PortraitContext;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PortraitContext.weixinApi.handleIntent(getIntent(), this);
		// The activity has no screen of its own, so it closes as soon as the intent has been
		// passed to the handler.
		this.finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		/**
		 * does not matter if cancel
		 */
		if (resp.errCode == 0) {
			// Only a zero error code reaches this check, so a cancelled or failed authorization
			// ends without any listener call.
			if (resp instanceof SendAuth.Resp) {
				SendAuth.Resp authResp = (SendAuth.Resp) resp;
				if (authResp.state.equals(ThirdPartLogin.WX_LOGIN_STATE)) {
					loginWx(resp);
				}
			}
		}
	}

	/**
	 * Both requests run on a new thread, so the listener is called from that background thread
	 * rather than the caller's.
	 */
	private void loginWx(BaseResp resp) {
		final String token = ((SendAuth.Resp) resp).token;
		new Thread() {
			public void run() {
				try {
					/**
					 * 使用HttpPost
					 */
					HttpPost outtime_request = new HttpPost(
							"https://api.weixin.qq.com/sns/oauth2/access_token?appid="
									+ WEIXIN_APP_ID
									+ "&secret=YOUR_WEIXIN_APP_SECRET&code=" + token
									+ "&grant_type=authorization_code");
					DefaultHttpClient client = new DefaultHttpClient();
					// Both limits are 2000 ms here, while the later profile request allows 5000 ms
					// to connect.
					client.getParams().setParameter("http.connection.timeout", 2000);
					client.getParams().setParameter("http.socket.timeout", 2000);
					HttpResponse response = client.execute(outtime_request);
					int status = response.getStatusLine().getStatusCode();
					if (status == 200) {
						/**
						 * 如果单单是获取了token,要拿token重新获取一遍:
						 */
						String weixin_inf = EntityUtils.toString(response.getEntity());
						JSONObject jsonObject = new JSONObject(weixin_inf);
						// getString throws if a key is absent, which sends control to the catch
						// block and reports -1.
						RhythmUtil.saveValue("wexin_token", jsonObject.getString("access_token"));
						RhythmUtil.saveValue("wexin_expires",
								jsonObject.getString("expires_in"));
						RhythmUtil.saveValue("wexin_openid", jsonObject.getString("openid"));

						String Url_user = "https://api.weixin.qq.com/sns/userinfo?access_token="
								+ jsonObject.get("access_token") + "&openid=" + jsonObject.getString("openid");
						HttpPost outtime_request_User = new HttpPost(Url_user);
						DefaultHttpClient client_User = new DefaultHttpClient();
						client_User.getParams().setParameter("http.connection.timeout", 5000);
						client_User.getParams().setParameter("http.socket.timeout", 2000);
						HttpResponse response_User = client_User.execute(outtime_request_User);
						String userInfs = EntityUtils.toString(response_User.getEntity(),
								org.apache.http.protocol.HTTP.UTF_8);
						// The profile JSON is saved only when a listener is registered.
						if (ThirdPartLogin.wxListener != null) {
							RhythmUtil.saveValue("weixin_json_result",
									userInfs);
							ThirdPartLogin.wxListener.loginResponse(
									0, userInfs);
						}

					} else {
						if (ThirdPartLogin.wxListener != null) {
							ThirdPartLogin.wxListener
									.loginResponse(
											response.getStatusLine().getStatusCode(),
											"http error");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (ThirdPartLogin.wxListener != null) {
						ThirdPartLogin.wxListener.loginResponse(-1,
								e.getMessage());
					}
				}
			}
		}.start();
	}

}
