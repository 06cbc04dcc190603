/*
 * Process-wide singleton for the login session and for state passed between screens. The user is
 * written to GesturePreferences as JSON on every set and read back lazily, so it outlives a
 * restart. The token is only read here, and it is cleared together with the user. userTag follows
 * the current user's phone on each set and read. The merchant in progress, the reload hook and the
 * province list live only in memory for this run.
 */
package app.core.base;

import com.alibaba.fastjson.JSON;
import com.company.project.main.model.ProvinceInfo;
import com.company.project.tabfirst.model.BigPos;
import com.company.project.tabfour.login.model.User;

import lib.base.ui.util.ToastUtils;
import lib.gesture.lock.prefs.GesturePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's constants and its logged-in session: the user, kept across launches, and the session
 * token that ReceivedCookiesInterceptor saves.
 */
public class AppConstants {

    public static String VERSION_NAME = "1.0.0";
    /**
     * Both copy VERSION_NAME once, at class load, so a later assignment to VERSION_NAME does not
     * reach them.
     */
    public static String versionName = VERSION_NAME;
    public static String API_VERSION_NUMBER = VERSION_NAME;

    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static AppConstants instance;

    /** Who the customer-service consultations come from: the logged-in user's phone, or "". */
    public static String userTag = "";

    private User user;
    /** The traditional-POS merchant being entered, carried from one step of the form to the next. */
    private BigPos bigPos;
    /** What the merchant lists run to reload themselves, when one has set it. */
    private Runnable reloader;
    private List<ProvinceInfo> provinces;

    public static synchronized AppConstants getInstance() {
        if (instance == null) {
            instance = new AppConstants();
        }
        return instance;
    }

    public void setUser(User user) {
        this.user = user;
        // The tag is the phone number in parentheses; a null user empties it.
        userTag = user == null ? "" : "(" + user.mobile + ")";
        GesturePreferences.putString(KEY_USER, JSON.toJSONString(user));
    }

    public User getUserInfo() {
        // The stored copy decides. If it is gone, the memory copy is dropped too. If it exists but
        // memory is empty, it is parsed once and then reused.
        String saved = GesturePreferences.getString(KEY_USER, null);
        if (saved == null) {
            user = null;
        } else if (user == null) {
            user = JSON.parseObject(saved, User.class);
        }
        userTag = user == null ? "" : "(" + user.mobile + ")";
        return user;
    }

    public User getUser() {
        return getUserInfo();
    }

    public User getCurrentUser() {
        return getUserInfo();
    }

    public User getCachedUser() {
        return getUserInfo();
    }

    public void cacheUser(User user) {
        setUser(user);
    }

    public void setCurrentUser(User user) {
        setUser(user);
    }

    /** Where the logged-in user is kept: this same store. */
    public static AppConstants getUserCache() {
        return getInstance();
    }

    public String getUserId() {
        User current = getUserInfo();
        // Never null: a missing user and a user without an id both give "".
        return current == null || current.id == null ? "" : current.id;
    }

    /** The session token, or null when nobody is logged in. */
    public String getToken() {
        return GesturePreferences.getString(KEY_TOKEN, null);
    }

    public void clearLoginInfo() {
        // Clears memory and both stored keys, so getUserInfo and getToken then return null;
        // userTag keeps its value until the next user read or set.
        user = null;
        GesturePreferences.remove(KEY_USER);
        GesturePreferences.remove(KEY_TOKEN);
    }

    public void clear() {
        clearLoginInfo();
    }

    /** Tells the user that a request is under way. */
    public void showLoading() {
        ToastUtils.show("加载中…");
    }

    public void logout() {
        clearLoginInfo();
    }

    public BigPos getBigPos() {
        return bigPos;
    }

    public void setBigPos(BigPos bigPos) {
        this.bigPos = bigPos;
    }

    public void setCallback(Runnable reloader) {
        this.reloader = reloader;
    }

    public void setListener(Runnable reloader) {
        this.reloader = reloader;
    }

    public void update(Runnable reloader) {
        this.reloader = reloader;
    }

    /**
     * Runs the Runnable stored last by setCallback, setListener or update; with none stored it
     * does nothing.
     */
    public void reload() {
        if (reloader != null) {
            reloader.run();
        }
    }

    /** The provinces with their cities, kept for this run once loaded; null before that. */
    public List<ProvinceInfo> getProvinces() {
        return provinces;
    }

    public void saveProvinces(List<ProvinceInfo> provinces) {
        this.provinces = provinces;
    }

    /** The cities of a loaded province, or an empty list. */
    public List<ProvinceInfo.CityInfo> getCities(int provinceId) {
        if (provinces != null) {
            for (ProvinceInfo province : provinces) {
                // The first province with the id and a city list wins. An unknown id, an unloaded
                // list or a province without cities all give a fresh empty list.
                if (province.id == provinceId && province.children != null) {
                    return province.children;
                }
            }
        }
        return new ArrayList<>();
    }
}
