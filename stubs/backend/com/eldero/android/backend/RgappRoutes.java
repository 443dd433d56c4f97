package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The calls of the app's own flavour (part rgapp): account login and registration with its SMS code
 * and real-name check, writing off an account, the score, its records and the live token, the head
 * images and a head change, the canteen card's params, the user's 如e号 accounts, answered
 * from data/rgapp.json. Login and registration fields come AES-encrypted (AES/ECB, hex) with the
 * keys of rgapp.config.AppConfig, and the login answer carries the user AES-encrypted the same way.
 */
public class RgappRoutes implements Backend.Routes {

    static final String AES_KEY = "AES_KEY_16_CHARS";
    static final String NEW_AES_KEY = "NEW_AES_KEY_16CH";
    /** The key the canteen card's params come encrypted with (product.config.AppConfig.AES_KEY). */
    static final String CARD_AES_KEY = "YOUR_AES_KEY_16B";

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("rgapp");
        JSONArray users = data.getJSONArray("users");

        // RgLoginPresenter.requestLogin: the password arrives AES-encrypted
        backend.jpaas("newRgLoginForJis", request -> {
            JSONObject user = find(users, "loginname", request.param("loginname", ""));
            String password = aes(false, request.param("password", ""), AES_KEY);
            if (user == null || !user.getString("password").equals(password)) {
                return code("500", "用户名或密码错误");
            }
            JSONObject info = new JSONObject(true);
            for (String key : new String[]{"uuid", "usertype", "name", "loginname", "cardid", "mobile", "email", "isauth", "authlevel", "sex"}) {
                info.put(key, user.getString(key));
            }
            String token = "tk-" + UUID.randomUUID();
            user.put("token", token);
            JSONObject params = new JSONObject(true);
            params.put("userInfo", aes(true, info.toJSONString(), NEW_AES_KEY));
            params.put("token", token);
            JSONObject reply = code("200", "登录成功");
            reply.put("params", params);
            return reply;
        });

        // RgLoginPresenter.requestCode: a code for the (encrypted) mobile, with the token that names it
        backend.jpaas("sendSmsMsg", request -> {
            String mobile = aes(false, request.param("mobile", ""), AES_KEY);
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return code("500", "手机号格式错误");
            }
            String token = "sms-" + UUID.randomUUID();
            JSONObject sms = new JSONObject(true);
            sms.put("mobile", mobile);
            sms.put("code", String.valueOf(100000 + Math.abs(token.hashCode()) % 900000));
            data.getJSONObject("smsCodes").put(token, sms);
            JSONObject reply = code("200", "发送成功");
            reply.put("data", new JSONObject().fluentPut("token", token));
            return reply;
        });

        // RgLoginPresenter.requestNameWithCardCheck: a ticket for a name and an 18-character card id
        backend.jpaas("realNameAuthentication", request -> {
            String name = aes(false, request.param("personName", ""), AES_KEY);
            String idCard = aes(false, request.param("idCard", ""), AES_KEY);
            if (name == null || name.isEmpty() || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
                return code("500", "校验失败");
            }
            JSONObject reply = code("200", "校验成功");
            reply.put("data", new JSONObject().fluentPut("ticket", "ticket-" + idCard.substring(14)));
            return reply;
        });

        // RgLoginPresenter.requestRegister: the code must be the one sent under the token
        backend.jpaas("newRgRegisterForJis", request -> {
            JSONObject sms = data.getJSONObject("smsCodes").getJSONObject(request.param("token", ""));
            String mobile = aes(false, request.param("mobile", ""), AES_KEY);
            if (sms == null || !sms.getString("code").equals(request.param("code", "")) || !sms.getString("mobile").equals(mobile)) {
                return code("500", "验证码错误");
            }
            String loginname = aes(false, request.param("loginname", ""), AES_KEY);
            if (find(users, "loginname", loginname) != null) {
                return code("500", "用户已存在");
            }
            JSONObject user = new JSONObject(true);
            user.put("uuid", "rg-u-" + (1001 + users.size()));
            user.put("loginname", loginname);
            user.put("password", aes(false, request.param("pwd", ""), AES_KEY));
            user.put("nickname", request.param("nickname", ""));
            user.put("mobile", mobile);
            user.put("usertype", "1");
            user.put("isauth", "1");
            user.put("score", 0);
            users.add(user);
            return code("200", "注册成功");
        });

        // RgUserModel.requestZhuxiaoUser: the token of a login names the account
        backend.jpaas("rgnewWriteOffByToken", request -> {
            JSONObject user = find(users, "token", request.param("token", ""));
            if (user == null || !user.getString("loginname").equals(request.param("loginname", ""))) {
                return retcode("500", "账号信息有误");
            }
            users.remove(user);
            return retcode("000000", "注销成功");
        });

        // ScoreUtil.requestAddScore: one point a record
        backend.jpaas("rgAddScore", request -> {
            JSONObject user = find(users, "uuid", request.param("userId", ""));
            String type = request.param("type", "");
            if (user == null || !data.getJSONObject("scoreTypes").containsKey(type)) {
                return code("500", "加分失败");
            }
            user.put("score", user.getIntValue("score") + 1);
            JSONObject record = new JSONObject(true);
            record.put("userId", user.getString("uuid"));
            record.put("type", type);
            record.put("num", "1");
            record.put("numType", "1");
            record.put("createDay", java.time.LocalDate.now().toString());
            data.getJSONArray("scoreRecords").add(0, record);
            return code("200", "加分成功");
        });

        // RgUserModel.requestScore
        backend.jpaas("rgGetScore", request -> {
            JSONObject user = find(users, "uuid", request.param("userId", ""));
            if (user == null) {
                return code("500", "用户不存在");
            }
            JSONObject reply = code("200", "");
            reply.put("data", new JSONObject().fluentPut("score", String.valueOf(user.getIntValue("score"))));
            return reply;
        });

        // RgUserModel.requestScoreDetail: the user's records, newest first, one page
        backend.jpaas("rgScoreDetail", request -> {
            String userId = request.param("userId", "");
            int page = request.intParam("page", 1);
            int size = request.intParam("pageSize", 10);
            JSONArray mine = new JSONArray();
            for (Object item : data.getJSONArray("scoreRecords")) {
                if (userId.equals(((JSONObject) item).getString("userId"))) {
                    mine.add(item);
                }
            }
            JSONObject reply = code("200", "");
            reply.put("data", page(mine, page, size));
            return reply;
        });

        // RgUserModel.requestGDYToken: a token for the live platform, for a known user
        backend.jpaas("getGdyToken", request -> {
            JSONObject user = find(users, "uuid", request.param("userId", ""));
            if (user == null || !user.getString("loginname").equals(request.param("loginname", ""))) {
                return code("500", "获取token失败");
            }
            JSONObject reply = code("200", "");
            reply.put("data", new JSONObject().fluentPut("token", "gdy-" + user.getString("uuid")));
            return reply;
        });

        // NumberPresenter.requestNumData (app cscsbkoz): the 如e号 accounts the token's user owns (owner is
        // the user's uuid), page pageNo (from 1) of pageSize, in data.subAccountList.list
        backend.jpaas("jsmcsearchaccount", request -> {
            JSONObject user = find(users, "token", request.param("token", ""));
            int page = Math.max(1, request.intParam("pageNo", 1));
            int size = Math.max(1, request.intParam("pageSize", 10));
            JSONArray mine = new JSONArray();
            for (Object item : data.getJSONArray("numberAccounts")) {
                if (user != null && user.getString("uuid").equals(((JSONObject) item).getString("owner"))) {
                    mine.add(CoreRoutes.withUrls(backend, (JSONObject) item));
                }
            }
            JSONObject accounts = new JSONObject(true);
            accounts.put("totalCount", mine.size());
            accounts.put("list", page(mine, page, size));
            JSONObject reply = code("200", "");
            reply.put("success", true);
            reply.put("data", new JSONObject().fluentPut("subAccountList", accounts));
            return reply;
        });

        // RgMinePresenter.requestHeadList: the head images to pick from, addresses on this backend
        backend.on("GET", "/jmopenpub/jmopen_files/webapp/html5/yhtxbexwt/json/images.json", request -> {
            JSONArray images = new JSONArray();
            for (Object image : data.getJSONArray("headImages")) {
                images.add(backend.url() + image);
            }
            return new JSONObject().fluentPut("images", images);
        });

        // RgMinePresenter.requestModifyHead: the JSON text "params" names the user by token and the new head
        backend.jpaas("modifyHead", request -> {
            JSONObject params = com.alibaba.fastjson.JSON.parseObject(request.param("params", "{}"));
            JSONObject user = find(users, "token", params.getString("token"));
            String head = params.getString("headPortrait");
            if (user == null || head == null || head.isEmpty()) {
                return retcode("500", "token无效");
            }
            user.put("head", head);
            return retcode("000000", "修改成功");
        });

        // RgMinePresenter.requestFoodCardSecParams: the encrypted params, decrypted for the card server;
        // without the card holder's id card they are refused
        backend.on("POST", "/api-gateway/jpaas-rermzjkpt-server/interface/repast/card/encrypt", request -> {
            String plain = aes(false, request.param("params", ""), CARD_AES_KEY);
            JSONObject params = plain == null || !plain.startsWith("{") ? null : com.alibaba.fastjson.JSON.parseObject(plain);
            if (params == null || params.getString("idcard") == null || params.getString("idcard").isEmpty()) {
                return Backend.Reply.json(400, code("400", "缺少持卡人身份证号"));
            }
            JSONObject reply = code("200", "success");
            reply.put("success", true);
            reply.put("data", params);
            return reply;
        });

        // RgOpinionModel.requestList: this device's feedback, newest first (times in epoch ms); type 2
        // gives those older than sendtime
        backend.jpaas("feedbacklist", request -> {
            String uuid = request.param("uuid", "");
            boolean more = "2".equals(request.param("type", "1"));
            String sendtime = request.param("sendtime", "");
            int size = request.intParam("page", 10);
            JSONArray list = new JSONArray();
            JSONArray all = data.getJSONArray("feedbacks");
            for (int i = all.size() - 1; i >= 0 && list.size() < size; i--) {
                JSONObject item = all.getJSONObject(i);
                boolean mine = item.getString("uuid").isEmpty() || uuid.equals(item.getString("uuid"));
                if (mine && (!more || Long.parseLong(item.getString("ctime")) < Long.parseLong(sendtime.isEmpty() ? "0" : sendtime))) {
                    list.add(item);
                }
            }
            JSONObject reply = new JSONObject(true);
            reply.put("result", "true");
            reply.put("infolist", list);
            return reply;
        });

        // RgOpinionModel.requestUploadfeed: kept with the device and the time it came
        backend.jpaas("uploadfeed", request -> {
            JSONObject reply = new JSONObject(true);
            String content = request.param("content", "");
            if (content.trim().isEmpty()) {
                reply.put("result", "false");
                reply.put("message", "反馈内容不能为空");
                return reply;
            }
            JSONArray all = data.getJSONArray("feedbacks");
            JSONObject item = new JSONObject(true);
            item.put("uid", "fb-" + (all.size() + 1));
            item.put("uuid", request.param("uuid", ""));
            item.put("siteId", request.param("siteId", ""));
            item.put("content", content);
            item.put("contact", request.param("contact", ""));
            item.put("ctime", String.valueOf(System.currentTimeMillis()));
            item.put("loginName", request.param("loginname", ""));
            item.put("feedBackList", new JSONArray());
            all.add(item);
            reply.put("result", "true");
            reply.put("message", "提交成功");
            return reply;
        });

        // RgCommentPresenter.requestMyComment: the comments the user wrote
        backend.jpaas("myComment", request -> {
            String userId = request.param("userId", "");
            JSONArray list = new JSONArray();
            for (Object item : data.getJSONArray("comments")) {
                if (userId.equals(((JSONObject) item).getString("userId"))) {
                    list.add(item);
                }
            }
            JSONObject reply = new JSONObject(true);
            reply.put("result", userId.isEmpty() ? "false" : "true");
            reply.put("infolist", list);
            return reply;
        });

        // FootMarkModel: the user's footmarks (loginid is the user's uuid), newest first, page pageno
        // (from 1) of pagesize; a news or app visit adds one, a removal names it by id
        JSONArray footmarks = data.getJSONArray("footmarks");
        backend.on("GET", "/api/footmark/list", request -> {
            String loginId = request.param("loginid", "");
            int page = Math.max(1, request.intParam("pageno", 1));
            int size = Math.max(1, request.intParam("pagesize", 10));
            JSONArray mine = new JSONArray();
            for (int i = footmarks.size() - 1; i >= 0; i--) {
                if (!loginId.isEmpty() && loginId.equals(footmarks.getJSONObject(i).getString("loginid"))) {
                    mine.add(CoreRoutes.withUrls(backend, footmarks.getJSONObject(i)));
                }
            }
            return result(true, "获取成功").fluentPut("data", page(mine, page, size));
        });
        backend.on("GET", "/api/footmark/add", request -> {
            if (request.param("loginid", "").isEmpty()) {
                return result(false, "未登录");
            }
            JSONObject footmark = new JSONObject(true);
            footmark.put("id", "fm-" + (footmarks.size() + 1) + "-" + System.nanoTime() % 100000);
            footmark.putAll(request.query);
            footmark.put("redtime", String.valueOf(System.currentTimeMillis()));
            footmarks.add(footmark);
            return result(true, "添加成功");
        });
        backend.on("GET", "/api/footmark/remove", request -> {
            String loginId = request.param("loginid", "");
            JSONObject footmark = find(footmarks, "id", request.param("id", ""));
            if (footmark == null || !loginId.isEmpty() && !loginId.equals(footmark.getString("loginid"))) {
                return result(false, "足迹不存在");
            }
            footmarks.remove(footmark);
            return result(true, "删除成功");
        });

        // YZModel.requestYZToken: a token for the shop's calls, kept until the backend stops;
        // requestAuthPhone binds the user's mobile to the shop under a token given out here
        JSONObject shopTokens = new JSONObject();  // token -> {userId, mobile}
        backend.on("GET", "/api/youzan/token", request -> {
            String token = "yz-" + UUID.randomUUID();
            shopTokens.put(token, new JSONObject(true));
            JSONObject reply = new JSONObject(true);
            reply.put("code", "200");
            reply.put("success", true);
            reply.put("message", "获取成功");
            reply.put("data", new JSONObject(true).fluentPut("access_token", token).fluentPut("expires_in", 7 * 24 * 3600));
            return reply;
        });
        backend.on("GET", "/api/youzan/phoneauth", request -> {
            JSONObject bound = shopTokens.getJSONObject(request.param("accessToken", ""));
            String mobile = request.param("mobile", "");
            JSONObject reply = new JSONObject(true);
            boolean ok = bound != null && mobile.matches("1\\d{10}");
            reply.put("code", ok ? "200" : "500");
            reply.put("success", ok);
            reply.put("message", bound == null ? "token无效" : ok ? "授权成功" : "手机号格式错误");
            if (ok) {
                bound.put("userId", request.param("userId", ""));
                bound.put("mobile", mobile);
            }
            return reply;
        });

        // SspModel.requestUploadData: a new case of the user userId, not open until it is reviewed; its
        // pictures (imageFile) or video (videoFile, with its cover videoImage) kept and served here
        Map<String, byte[]> sspFiles = new ConcurrentHashMap<>();
        backend.on("POST", "/api/ssp/upload", request -> {
            String content = request.param("content", "").trim();
            String userId = request.param("userId", "");
            if (content.isEmpty() || userId.isEmpty()) {
                return sspReply(false, content.isEmpty() ? "请输入内容" : "请先登录");
            }
            JSONArray cases = data.getJSONArray("sspCases");
            String id = "ssp-" + (cases.size() + 1) + "-" + System.nanoTime() % 100000;
            JSONArray materials = new JSONArray();
            for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
                if (file.getKey().startsWith("videoImage")) continue;
                String ext = file.getKey().startsWith("videoFile") ? "mp4" : "jpg";
                String name = id + "-" + (materials.size() + 1) + "." + ext;
                sspFiles.put(name, file.getValue());
                materials.add(new JSONObject(true).fluentPut("attachName", backend.url() + "rgapp/ssp/files/" + name)
                        .fluentPut("filename", name).fluentPut("filesize", file.getValue().length).fluentPut("filrext", ext));
            }
            long time = Long.parseLong(request.param("commitTime", String.valueOf(System.currentTimeMillis())));
            JSONObject item = new JSONObject(true);
            item.put("caseguid", id);
            item.put("uuid", userId);
            item.put("serialnum", "SSP" + new java.text.SimpleDateFormat("yyyyMMdd").format(time) + String.format("%02d", cases.size() + 1));
            item.put("rqstPerson", request.param("userName", ""));
            item.put("rqsttime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(time));
            item.put("rqsttitle", content.length() > 20 ? content.substring(0, 20) : content);
            item.put("rqstcontent", content);
            item.put("address", request.param("address", ""));
            item.put("cstatus", "0");
            item.put("isOpen", "0");
            item.put("caseAnswerDetail", "");
            item.put("caseAnswerOu", "");
            item.put("linkNumber", request.param("phone", ""));
            item.put("lnglat", "");
            item.put("materialInfoList", materials);
            cases.add(0, item);
            return sspReply(true, "发布成功");
        });
        backend.on("GET", "/rgapp/ssp/files/*", request -> {
            byte[] file = sspFiles.get(request.path.substring("/rgapp/ssp/files/".length()));
            return file == null ? Backend.Reply.json(404, sspReply(false, "文件不存在")) : file;
        });

        // RgArticlePresenter.requestHot: one more reading of a column (resourceid)
        JSONObject hot = new JSONObject();
        backend.on("GET", "/api/number/addhot", request -> {
            String resourceId = request.param("resourceid", "");
            JSONObject reply = new JSONObject(true);
            if (resourceId.isEmpty()) {
                return reply.fluentPut("flag", "400").fluentPut("msg", "缺少栏目");
            }
            hot.put(resourceId, hot.getIntValue(resourceId) + 1);
            return reply.fluentPut("flag", "200").fluentPut("msg", "增加成功").fluentPut("hot", hot.getIntValue(resourceId));
        });

        // RgSspPresenter.requestNewsspList: one page (pagenum from 0) of the open 随手拍 cases, or of
        // every case of the user uuid when one is given (我的随手拍), the list as JSON text in "custom";
        // picture addresses in the data are made this backend's
        backend.jpaas("sspgetCaseInfoList", request -> {
            JSONObject params = com.alibaba.fastjson.JSON.parseObject(request.param("params", "{}"));
            int size = Integer.parseInt(params.getString("pagesize") == null ? "10" : params.getString("pagesize"));
            int page = Integer.parseInt(params.getString("pagenum") == null ? "0" : params.getString("pagenum"));
            String uuid = params.getString("uuid");
            JSONArray cases = new JSONArray();
            for (Object item : data.getJSONArray("sspCases")) {
                JSONObject entry = (JSONObject) item;
                if (uuid == null || uuid.isEmpty() ? "1".equals(entry.getString("isOpen")) : uuid.equals(entry.getString("uuid"))) {
                    cases.add(item);
                }
            }
            JSONArray list = new JSONArray();
            for (int i = page * size; i < Math.min(cases.size(), (page + 1) * size); i++) {
                list.add(CoreRoutes.withUrls(backend, cases.getJSONObject(i)));
            }
            JSONObject custom = new JSONObject(true);
            custom.put("totalCount", cases.size());
            custom.put("infoList", list);
            JSONObject reply = new JSONObject(true);
            reply.put("status", new JSONObject().fluentPut("code", "1").fluentPut("text", "获取成功"));
            reply.put("custom", custom.toJSONString());
            return reply;
        });
    }

    /** The 随手拍 uploads answer {"code":..,"success":..,"message":..}. */
    static JSONObject sspReply(boolean success, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", success ? "200" : "400");
        reply.put("success", success);
        reply.put("message", message);
        return reply;
    }

    /** The footmarks' and Youzan calls answer {"result":"true"|"false","msg":...}. */
    static JSONObject result(boolean result, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("result", String.valueOf(result));
        reply.put("msg", msg);
        return reply;
    }

    static JSONObject find(JSONArray items, String key, String value) {
        for (Object item : items) {
            JSONObject entry = (JSONObject) item;
            if (value != null && value.equals(entry.getString(key))) {
                return entry;
            }
        }
        return null;
    }

    /** Page {@code page} (from 1) of {@code size} items. */
    static JSONArray page(JSONArray items, int page, int size) {
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        return list;
    }

    static JSONObject code(String code, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    static JSONObject retcode(String retcode, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("retcode", retcode);
        reply.put("msg", msg);
        return reply;
    }

    /** AES/ECB/PKCS5Padding with the key cut or padded to 16 bytes, hex text; null when it fails. */
    static String aes(boolean encrypt, String text, String key) {
        try {
            StringBuilder k = new StringBuilder(key);
            while (k.length() < 16) k.append('\0');
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(k.substring(0, 16).getBytes(), "AES"));
            if (encrypt) {
                StringBuilder hex = new StringBuilder();
                for (byte b : cipher.doFinal(text.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
                return hex.toString();
            }
            byte[] bytes = new byte[text.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
            return new String(cipher.doFinal(bytes), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
