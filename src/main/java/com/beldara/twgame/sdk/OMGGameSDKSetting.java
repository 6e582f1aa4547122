/*
 * Carries the four values the game passes to init and can report whether all of them are filled
 * in.
 */
package com.beldara.twgame.sdk;

import android.text.TextUtils;

/*
 * title：OMGGameSDKSetting
 * description：游戏调用init时需要传入的对象
 */

public class OMGGameSDKSetting {
    /** 游戏ID **/
    public String gameId;
    /** 公司 **/
    public String company;
    /** Google Server Client ID **/
    public String googleServerClientId;
    /** Facebook App ID **/
    public String facebookAppId;

    public OMGGameSDKSetting() {
    }

    /**
     * 检查参数
     */
    public boolean checkParams() {
        // Checks run in field order and stop at the first empty value. TextUtils.isEmpty counts
        // both null and the empty string as empty, but a string of spaces passes. For example,
        // with gameId set and company null, the method returns false without looking at the two
        // client IDs.
        if (TextUtils.isEmpty(gameId)) {
            return false;
        }

        if (TextUtils.isEmpty(company)) {
            return false;
        }

        if (TextUtils.isEmpty(googleServerClientId)) {
            return  false;
        }

        if (TextUtils.isEmpty(facebookAppId)) {
            return  false;
        }
        return true;
    }

    public String getCompany() {
        return company;
    }

    public String getFacebookAppId() {
        return facebookAppId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGoogleServerClientId() {
        return googleServerClientId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setFacebookAppId(String facebookAppId) {
        this.facebookAppId = facebookAppId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGoogleServerClientId(String googleServerClientId) {
        this.googleServerClientId = googleServerClientId;
    }
}
