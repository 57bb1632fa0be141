package com.beldenia.portrait.user;

import android.text.TextUtils;

import com.avos.avoscloud.AVUser;
import com.quavatra.base.common.UserCenter;
import com.quavatra.base.db.BaseOrmModel;
import com.quavatra.base.db.CommDao;
import com.beldenia.portrait.R;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.network.PortraitServer;

import java.util.HashMap;

public class PortraitUserCenter extends UserCenter {
	/**
	 * Created eagerly; the private constructor keeps this the only instance.
	 */
	private static PortraitUserCenter instance = new PortraitUserCenter();

	private PortraitUserCenter() {
	}

	public static PortraitUserCenter getInstance() {
		return instance;
	}

	@Override
	public void doLogout() {
		AVUser.logOut();
		// Logout also deletes every locally stored PortraitGroupModel row, so nothing is left for
		// the next login.
		CommDao.deleteClass(PortraitGroupModel.class);
	}

	@Override
	public void doLoginSucess() {
	}

	/**
	 * Sends every locally kept group that has no favourite row yet (no favObjId) to the server,
	 * and keeps the new row's id locally, so a later upload skips it.
	 */
	@Override
	public void uploadUserData() {
		for (final PortraitGroupModel group : CommDao.queryAll(PortraitGroupModel.class)) {
			if (TextUtils.isEmpty(group.favObjId)) {
				PortraitServer.addPortraitFavirate(group, (list, e) -> {
					if (list != null) {
						HashMap<String, Object> tMap = new HashMap<String, Object>();
						tMap.put("objectId", group.objectId);
						CommDao.createOrUpdateByKeys(group, tMap);
					}
				});
			}
		}
	}

	@Override
	public void downloadUserData(final ILeacnCloudAsynListener callback) {
		PortraitServer.getPortraitFavirate((list, e) -> {
			if (e == null) {
				for (int i = 0; i < list.size(); i++) {
					BaseOrmModel modle = list.get(i);
					HashMap<String, Object> tMap = new HashMap<String, Object>();
					// Keying on objectId makes a repeated download update existing rows instead of
					// inserting duplicates.
					tMap.put("objectId", modle.objectId);
					CommDao.createOrUpdateByKeys(modle, tMap);
				}
			}
			// Sync is reported as finished even when the download failed
			callback.onDataAsynEnd(1);
		});
	}

	@Override
	public int getDefaultIcon() {
		return R.drawable.default_user_icon;
	}
}
