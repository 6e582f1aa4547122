/*
 * Holds the access token and gid of the last login, filled by UnityPlayerActivity's SDK
 * callbacks and read when the login result is sent to Unity.
 */
package tw.com.soltadex.sgs.android.gamebar;

public class SDKData {
    public static final SDKData Instance = new SDKData();

    private String token = "";
    private String gid = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getgid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
