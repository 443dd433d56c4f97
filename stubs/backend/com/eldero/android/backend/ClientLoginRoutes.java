package com.eldero.android.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The account calls of part client (LoginRequest, PersonalCenterRequest, BlogRequest.isFollowed), answered
 * from data/clientaccounts.json and what the requests send: sign-in by account and password, by one-click token or
 * anonymously (/peony/v1/auth); the account of the token in the "token" header; the SFB (sufuban) sign-in and
 * binding by the SFB user's uuid; the dining cards. Answers are {"code":0,"data":...} or a non-zero code with
 * a message (402 sign-in expired, 20018 the SFB user is bound to no account).
 */
public class ClientLoginRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("clientaccounts");
        JSONArray accounts = data.getJSONArray("accounts");

        // LoginRequest.passwordLogin / oneKeyLogin / anonymousLogin: POST /peony/v1/auth
        backend.on("POST", "/peony/v1/auth", request -> {
            JSONObject body = JSON.parseObject(request.body);
            if (body.containsKey("login_token")) {
                JSONObject account = find(accounts, "one_click_token", body.getString("login_token"));
                return account == null ? failure(20010, "one-click sign-in token is not valid") : success(user(account));
            }
            if (body.containsKey("account")) {
                JSONObject account = find(accounts, "tel", body.getString("account"));
                if (account == null || !account.getString("password").equals(body.getString("password"))) {
                    return failure(20003, "wrong account or password");
                }
                return success(user(account));
            }
            JSONObject anonymous = new JSONObject(true);
            anonymous.put("user_id", "anonymous");
            anonymous.put("token", "anon-" + body.getString("device_id"));
            return success(anonymous);
        });

        // LoginRequest.getUserInfo, jssdkGetUserInfo: GET /peony/v1/account/<user id>, the token's own account
        backend.on("GET", "/peony/v1/account/*", request -> {
            JSONObject account = signedIn(accounts, request);
            String userId = request.path.substring(request.path.lastIndexOf('/') + 1);
            if (account == null || !account.getString("user_id").equals(userId)) {
                return failure(402, "sign-in expired");
            }
            return success(user(account));
        });

        // PersonalCenterRequest.getUserDiningCardInfo: whether the entry shows, and the card page
        backend.on("GET", "/peony/v1/account/dining_card", request -> {
            JSONObject account = signedIn(accounts, request);
            if (account == null) {
                return failure(402, "sign-in expired");
            }
            JSONObject entry = new JSONObject(true);
            entry.put("state", !account.getJSONArray("dining_cards").isEmpty());
            entry.put("url", data.getString("dining_card_url"));
            return success(entry);
        });

        // PersonalCenterRequest.getUserDiningCardInfos: the signed-in user's cards
        backend.on("GET", "/peony/v1/account/dining_cards", request -> {
            JSONObject account = signedIn(accounts, request);
            return account == null ? failure(402, "sign-in expired") : success(account.getJSONArray("dining_cards"));
        });

        // LiveRequest.getLiveBookingList: the signed-in user's booked lives of live_type, only those
        // still to come (live_state "booking" or "living") when only_booking is true; data/clientmine.json
        backend.on("GET", "/peony/v1/account/live/bookings", request -> {
            JSONObject account = signedIn(accounts, request);
            if (account == null) {
                return failure(402, "sign-in expired");
            }
            JSONArray posts = new JSONArray();
            JSONArray booked = backend.data("clientmine").getJSONObject("live_bookings").getJSONArray(account.getString("user_id"));
            for (int i = 0; booked != null && i < booked.size(); i++) {
                JSONObject post = booked.getJSONObject(i);
                boolean toCome = !"ended".equals(post.getString("live_state"));
                if (post.getString("live_type").equals(request.param("live_type", ""))
                        && (toCome || !"true".equals(request.param("only_booking", "")))) {
                    posts.add(post);
                }
            }
            JSONObject list = new JSONObject(true);
            list.put("posts", posts);
            return success(list);
        });

        // CourseRequest.getCourseLearningCenter: the signed-in user's courses, the unfinished ones
        // when learning is true; data/clientmine.json
        backend.on("GET", "/peony/v1/account/course/learnings", request -> {
            JSONObject account = signedIn(accounts, request);
            if (account == null) {
                return failure(402, "sign-in expired");
            }
            JSONArray learnings = new JSONArray();
            JSONArray courses = backend.data("clientmine").getJSONObject("learnings").getJSONArray(account.getString("user_id"));
            for (int i = 0; courses != null && i < courses.size(); i++) {
                JSONObject course = courses.getJSONObject(i);
                if (!course.getBooleanValue("finished") || !"true".equals(request.param("learning", ""))) {
                    learnings.add(course);
                }
            }
            JSONObject center = new JSONObject(true);
            center.put("learnings", learnings);
            return success(center);
        });

        // LoginRequest.isSFBUser: whether the signed-in user has an SFB account bound, with its uuid and token
        backend.on("GET", "/peony/v1/ext/is_sufuban_user", request -> {
            JSONObject account = signedIn(accounts, request);
            if (account == null) {
                return failure(402, "sign-in expired");
            }
            JSONObject state = new JSONObject(true);
            state.put("is_sufuban_user", account.containsKey("sufuban_uuid"));
            state.put("sufuban_uuid", account.getString("sufuban_uuid"));
            state.put("sufuban_token", account.getString("sufuban_token"));
            return success(state);
        });

        // LoginRequest.sFBLogin: the account the SFB user is bound to, or 20018 (to be bound)
        backend.on("POST", "/peony/v1/ext/auth", request -> {
            JSONObject sfbUser = JSON.parseObject(request.body).getJSONObject("sufuban_user");
            String uuid = sfbUser == null ? null : sfbUser.getString("uuid");
            JSONObject account = find(accounts, "sufuban_uuid", uuid);
            return account == null ? failure(20018, "the SFB user is bound to no account") : success(user(account));
        });

        // LoginRequest.bindSFB: binds the SFB user to the signed-in account; one bound elsewhere answers 20065
        backend.on("POST", "/peony/v1/ext/bind_sufuban_user", request -> {
            JSONObject account = signedIn(accounts, request);
            JSONObject sfbUser = JSON.parseObject(request.body).getJSONObject("sufuban_user");
            if (account == null || sfbUser == null) {
                return failure(402, "sign-in expired");
            }
            JSONObject bound = find(accounts, "sufuban_uuid", sfbUser.getString("uuid"));
            if (bound != null && bound != account) {
                return failure(20065, "this SFB user is bound to another account");
            }
            account.put("sufuban_uuid", sfbUser.getString("uuid"));
            account.put("sufuban_token", sfbUser.getString("token"));
            return success(user(account));
        });

        // BlogRequest.isFollowed: whether the user follows the blog account (the accounts of data/clientblog.json)
        backend.on("GET", "/guzzle/v1/mp/follow/state", request -> {
            JSONObject mp = find(backend.data("clientblog").getJSONArray("mps"), "mp_user_id", request.param("mp_user_id", ""));
            if (mp == null) {
                return failure(20040, "no such blog account");
            }
            JSONObject state = new JSONObject(true);
            state.put("is_follow", mp.getBooleanValue("is_follow"));
            return success(state);
        });
    }

    private static JSONObject signedIn(JSONArray accounts, Backend.Request request) {
        return find(accounts, "token", request.headers.get("token"));
    }

    private static JSONObject find(JSONArray items, String key, String value) {
        if (value == null) {
            return null;
        }
        for (Object item : items) {
            JSONObject object = (JSONObject) item;
            if (value.equals(object.getString(key))) {
                return object;
            }
        }
        return null;
    }

    /** The account as the app reads it (UserInfo.userFromJSON), without the password and the cards. */
    private static JSONObject user(JSONObject account) {
        JSONObject user = new JSONObject(true);
        for (String key : new String[]{"user_id", "token", "alias", "avatar", "tel", "mp_user_id", "mp_status"}) {
            user.put(key, account.get(key));
        }
        return user;
    }

    private static JSONObject success(Object value) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", 0);
        reply.put("data", value);
        return reply;
    }

    private static JSONObject failure(int code, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }
}
