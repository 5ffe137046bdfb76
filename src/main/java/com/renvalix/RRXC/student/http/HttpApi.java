/*
 * Builds signed requests to the app's server and sends them through xUtils. Each public static
 * method looks up its endpoint with ApiInt.getUrl and puts its arguments on a RequestParams as
 * query or body fields. It also copies the same names and values into a TreeMap. Both then go to
 * getSignKey, which appends the shared identity, rand, timestamp and source fields to each and
 * adds a sign computed by HttpSignUtil over the map. Only after that is the request handed to
 * x.http().get or post, and the outcome is reported through the callback the caller supplied.
 */
package com.renvalix.RRXC.student.http;

import android.text.TextUtils;

import com.renvalix.RRXC.student.utils.HttpSignUtil;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.OkHttpClient;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * All request methods are static, so callers invoke them on the class without creating an
 * instance.
 */
public class HttpApi {

    private OkHttpClient client;

    /**
     * client is null in every new instance, so the check always passes and each HttpApi builds its
     * own OkHttpClient.
     */
    public HttpApi() {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /**
     * 学员登录
     *
     * @param mobile
     * @param captcha
     * @param token
     * @param callBack
     */
    public static void getStudentLogin(String mobile, String captcha, String token, XUtilsHttpCallback callBack) {
        // The login fields go into the POST body and also into the signing map. The sign is
        // computed only from the map, so a field added to params but not to the map would not be
        // covered by it.
        String url = ApiInt.getUrl(ApiInt.StudentLogin);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("captcha", captcha);
        params.addBodyParameter("token", token);

        //签名参数
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        // TreeMap orders its String keys, so after getSignKey this map iterates captcha, identity,
        // mobile, rand, source, timestamp, token, whatever the order of these puts.
        parameters.put("mobile", mobile);
        parameters.put("captcha", captcha);
        parameters.put("token", token);

        // getSignKey must run after every field is in both params and the map, and before the
        // send, because it adds the sign last; anything added afterwards would go out unsigned.
        getSignKey(params, parameters);
        // post starts the request and returns without waiting; callBack later receives the reply
        // or the error.
        x.http().post(params, callBack);
    }

    /**
     * 退出登录
     *
     * @param token
     * @param callBack
     */
    public static void getStudentLogout(String token, XUtilsHttpCallback callBack) {
        // Only token is signed besides the four common fields; it is sent as given, with no empty
        // check here, unlike getIndex.
        String url = ApiInt.getUrl(ApiInt.StudentLogout);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);

        getSignKey(params, parameters);
        x.http().post(params, callBack);
    }

    /**
     * 发送登录短信
     *
     * @param mobile
     * @param callBack
     */
    public static void sendMsm(String mobile, XUtilsHttpCallback callBack) {
        // mobile is the only caller field, so the map holds five entries when createSign runs.
        String url = ApiInt.getUrl(ApiInt.SendMsm);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("mobile", mobile);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("mobile", mobile);

        getSignKey(params, parameters);
        x.http().post(params, callBack);
    }

    /**
     * Changes both arguments. It appends identity, rand, timestamp and source to params and to the
     * map, then adds sign to params only, so sign never covers itself. For a login call the map
     * ends with seven entries (three form fields plus four common ones) before createSign runs.
     */
    private static void getSignKey(RequestParams params, SortedMap<Object, Object> parameters) {
        // rand is the first 18 characters of HttpSignUtil.getUUID(), so getUUID must return at
        // least 18 characters or substring throws StringIndexOutOfBoundsException.
        String rand = HttpSignUtil.getUUID().substring(0, 18);
        // Read once, so the body field and the signed value come from the same millisecond
        // reading.
        long timestamp = System.currentTimeMillis();

        // The same four keys go into the map below; if a caller had already put one of these keys
        // into the map, TreeMap.put would replace that value.
        params.addBodyParameter("identity", "android");
        params.addBodyParameter("rand", rand);
        params.addBodyParameter("timestamp", timestamp + "");
        params.addBodyParameter("source", "android-v1.0");

        parameters.put("identity", "android");
        // The map gets timestamp as a Long while the body gets its decimal string, e.g. 123L
        // versus "123"; the signing code receives the Long.
        parameters.put("timestamp", timestamp);
        parameters.put("rand", rand);
        parameters.put("source", "android-v1.0");

        // createSign gets an empty first argument and the full sorted map; its result is the one
        // field not mirrored into the map.
        String sign = HttpSignUtil.createSign("", parameters);
        params.addBodyParameter("sign", sign);
    }

    /**
     * 首页
     *
     * @param token
     * @param area
     * @param callBack
     */
    public static void getIndex(String token, String area, Callback.CommonCallback<String> callBack) {
        String url = ApiInt.getUrl(ApiInt.Index);
        RequestParams params = new RequestParams(url);
        // token is optional here: when null or empty it is left out of the query string and,
        // below, out of the map, so the two stay in step.
        if (!TextUtils.isEmpty(token)) {
            params.addQueryStringParameter("token", token);
        }
        LogUtil.e("area = " + area);
        if (!TextUtils.isEmpty(area)) {
            params.addQueryStringParameter("area_name", "\u5e7f\u5dde\u5e02");
        } else {
            params.addQueryStringParameter("area_name", "\u5e7f\u5dde\u5e02");
        }

        // The map must hold the same fields as the query string, or the sign would cover a
        // different set of fields than the ones sent.
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        if (!TextUtils.isEmpty(token)) {
            parameters.put("token", token);
        }
        parameters.put("area_name", "\u5e7f\u5dde\u5e02");

        getSignKey(params, parameters);
        // Takes a plain CommonCallback<String> rather than an XUtilsHttpCallback, so the caller
        // handles the raw JSON string itself.
        x.http().get(params, callBack);
    }

    /**
     * 获取学员个人信息
     *
     * @param token
     * @param callBack
     */
    public static void getStudentInfo(String token, XUtilsHttpCallback callBack) {
        // token is added with no empty check, unlike getIndex, so an empty token is still sent and
        // signed.
        String url = ApiInt.getUrl(ApiInt.StudentInfo);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);

        getSignKey(params, parameters);
        x.http().get(params, callBack);
    }

    /**
     * Fetches one page of the list for the fixed area_name. token and page are added as given,
     * with no empty check, and page is a string the caller formats.
     */
    public static void getSpaceList(String token, String area_name, String page, XUtilsHttpCallback callBack) {
        String url = ApiInt.getUrl(ApiInt.SpaceList);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);
        if (!TextUtils.isEmpty("\u5e7f\u5dde\u5e02")) {
            params.addQueryStringParameter("area_name", "\u5e7f\u5dde\u5e02");
        } else {
            params.addQueryStringParameter("area_name", "\u5e7f\u5dde\u5e02");
        }
        params.addQueryStringParameter("page", page);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("area_name", "\u5e7f\u5dde\u5e02");
        parameters.put("page", page);

        getSignKey(params, parameters);

        x.http().get(params, callBack);
    }

    /**
     * 简章详情
     *
     * @param area_name
     * @param token
     * @param space_id
     * @param callBack
     */
    public static void getEnrollDetail(String area_name, String token, String space_id, XUtilsHttpCallback callBack) {
        // space_id selects the record; token and space_id are added without empty checks, and
        // area_name is the fixed constant.
        String url = ApiInt.getUrl(ApiInt.EnrollDetail);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);
        if (!TextUtils.isEmpty(area_name)) {
            params.addQueryStringParameter("area_name", "\u5e7f\u5dde\u5e02");
        } else {
            params.addQueryStringParameter("area_name", "\u5e7f\u5dde\u5e02");
        }
        params.addQueryStringParameter("space_id", space_id);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("space_id", space_id);
        parameters.put("area_name", "\u5e7f\u5dde\u5e02");

        getSignKey(params, parameters);
        x.http().get(params, callBack);
    }

    /**
     * 报名信息获取
     *
     * @param token
     * @param space_id
     * @param xUtilsHttpCallback
     */
    public static void getEnrollInfo(String token, String space_id, XUtilsHttpCallback xUtilsHttpCallback) {
        // token is always sent, but space_id goes into the query string only when it is non-empty.
        String url = ApiInt.getUrl(ApiInt.EnrollInfo);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);
        if (!TextUtils.isEmpty(space_id)) {
            params.addQueryStringParameter("space_id", space_id);
        }

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("space_id", space_id);

        getSignKey(params, parameters);
        x.http().get(params, xUtilsHttpCallback);
    }

    /**
     * 提交报名
     *
     * @param token
     * @param space_id
     * @param id_card
     * @param real_name
     * @param sex
     * @param car_type
     * @param enroll_card
     * @param xUtilsHttpCallback
     */
    public static void enterEnroll(String token, String space_id, String id_card, String real_name, String sex, String car_type, String enroll_card, XUtilsHttpCallback xUtilsHttpCallback) {
        // All seven enrollment fields are posted and signed as passed, with no validation here, so
        // the caller must supply final values for id_card, real_name and the others.
        String url = ApiInt.getUrl(ApiInt.EnterEnroll);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);
        params.addBodyParameter("space_id", space_id);
        params.addBodyParameter("id_card", id_card);
        params.addBodyParameter("real_name", real_name);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("car_type", car_type);
        params.addBodyParameter("enroll_card", enroll_card);

        //签名参数
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("space_id", space_id);
        parameters.put("id_card", id_card);
        parameters.put("real_name", real_name);
        parameters.put("sex", sex);
        parameters.put("car_type", car_type);
        parameters.put("enroll_card", enroll_card);

        getSignKey(params, parameters);
        x.http().post(params, xUtilsHttpCallback);
    }

    /**
     * 预约练车-教练详情
     *
     * @param token
     * @param coach_id
     * @param xUtilsHttpCallback
     */
    public static void getBookCoachDetail(String token, String coach_id, XUtilsHttpCallback xUtilsHttpCallback) {
        // Fetches from the CoachSchedule endpoint; token and coach_id go into both the query
        // string and the map.
        String url = ApiInt.getUrl(ApiInt.CoachSchedule);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("coach_id", coach_id);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("coach_id", coach_id);

        getSignKey(params, parameters);
        x.http().get(params, xUtilsHttpCallback);
    }

    /**
     * @param token
     * @param coach_id
     * @param booking_date
     * @param booking_hour
     * @param xUtilsHttpCallback
     */
    public static void getBookCommit(String token, String coach_id, String booking_date, String booking_hour, XUtilsHttpCallback xUtilsHttpCallback) {
        // booking_date and booking_hour are opaque strings; whatever format the server needs must
        // come from the caller.
        String url = ApiInt.getUrl(ApiInt.BookCommit);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);
        params.addBodyParameter("coach_id", coach_id);
        params.addBodyParameter("booking_date", booking_date);
        params.addBodyParameter("booking_hour", booking_hour);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("coach_id", coach_id);
        parameters.put("booking_date", booking_date);
        parameters.put("booking_hour", booking_hour);

        getSignKey(params, parameters);
        x.http().get(params, xUtilsHttpCallback);
    }

    /**
     * 预约确认
     *
     * @param token
     * @param coach_id
     * @param booking_date
     * @param booking_hour
     * @param xUtilsHttpCallback
     */
    public static void getBookConfirm(String token, String coach_id, String booking_date, String booking_hour, XUtilsHttpCallback xUtilsHttpCallback) {
        // Takes the same four fields as getBookCommit but targets BookConfirm; the two methods
        // share no state, so the caller controls when each one runs.
        String url = ApiInt.getUrl(ApiInt.BookConfirm);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);
        params.addBodyParameter("coach_id", coach_id);
        params.addBodyParameter("booking_date", booking_date);
        params.addBodyParameter("booking_hour", booking_hour);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("coach_id", coach_id);
        parameters.put("booking_date", booking_date);
        parameters.put("booking_hour", booking_hour);

        getSignKey(params, parameters);
        x.http().get(params, xUtilsHttpCallback);
    }

    /**
     * 预约支付
     *
     * @param token
     * @param order_sn
     * @param xUtilsHttpCallback
     */
    public static void getBookPay(String token, String order_sn, XUtilsHttpCallback xUtilsHttpCallback) {
        // order_sn identifies the order; the same key is used by getPayCallBack, getCancelReason,
        // getCancelOrder, getOrderDetail, getOrderDelete and getWeiXinPay.
        String url = ApiInt.getUrl(ApiInt.BookPay);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);
        params.addBodyParameter("order_sn", order_sn);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("order_sn", order_sn);

        getSignKey(params, parameters);
        x.http().get(params, xUtilsHttpCallback);
    }

    /**
     * 教练详情
     *
     * @param token
     * @param coach_id
     * @param callBack
     */
    public static void getCoachDetail(String token, String coach_id, XUtilsHttpCallback callBack) {
        // Same token and coach_id pair as getBookCoachDetail, but against the CoachDetail
        // endpoint.
        String url = ApiInt.getUrl(ApiInt.CoachDetail);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);
        params.addBodyParameter("coach_id", coach_id);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("coach_id", coach_id);

        getSignKey(params, parameters);
        x.http().get(params, callBack);
    }

    /**
     * 资讯列表
     *
     * @param token
     * @param page
     * @param callBack
     */
    public static void getNewsList(String token, String page, XUtilsHttpCallback callBack) {
        // page is a string that is sent and signed exactly as given.
        String url = ApiInt.getUrl(ApiInt.News);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);
        params.addBodyParameter("page", page);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("page", page);

        getSignKey(params, parameters);
        x.http().get(params, callBack);
    }

    /**
     * 约考首页获取支付信息
     *
     * @param token
     * @param callBack
     */
    public static void getTestPay(String token, XUtilsHttpCallback callBack) {
        // Only token is signed besides the common fields, and it travels in the query string.
        String url = ApiInt.getUrl(ApiInt.TestPay);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);

        getSignKey(params, parameters);
        x.http().get(params, callBack);
    }

    /**
     * 约考信息提交
     *
     * @param token
     * @param subject_id
     * @param entry_type
     * @param callBack
     */
    public static void getTestCommit(String token, String subject_id, String entry_type, XUtilsHttpCallback callBack) {
        // Sent as a POST; the three fields are mirrored into the map in the same form as in the
        // body.
        String url = ApiInt.getUrl(ApiInt.TestCommit);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);
        params.addBodyParameter("subject_id", subject_id);//科目编号
        params.addBodyParameter("entry_type", entry_type);//申请订单类型

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("subject_id", subject_id);//科目编号
        parameters.put("entry_type", entry_type);//申请订单类型

        getSignKey(params, parameters);
        x.http().post(params, callBack);
    }

    /**
     * 约老司机指定
     *
     * @param token
     * @param space_id
     * @param sex
     * @param page
     * @param callBack
     */
    public static void getCoachList(String token, String space_id, String sex, String page, XUtilsHttpCallback callBack) {
        String url = ApiInt.getUrl(ApiInt.CoachList);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);
        // space_id, sex and page are optional filters added to the body only when non-empty, while
        // token is always added.
        if (!TextUtils.isEmpty(space_id)) {
            params.addBodyParameter("space_id", space_id);
        }
        if (!TextUtils.isEmpty(sex)) {
            params.addBodyParameter("sex", sex);
        }
        if (!TextUtils.isEmpty(page)) {
            params.addBodyParameter("page", page);
        }

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("space_id", space_id);
        parameters.put("sex", sex);
        parameters.put("page", page);
        getSignKey(params, parameters);
        x.http().post(params, callBack);
    }

    /**
     * 报考首页
     *
     * @param token
     * @param callBack
     */
    public static void getEnrollIndex(String token, String area_name, XUtilsHttpCallback callBack) {
        // Same shape as getIndex, with an optional token and the fixed area_name, but the reply is
        // handled by an XUtilsHttpCallback.
        String url = ApiInt.getUrl(ApiInt.EnrollIndex);
        RequestParams params = new RequestParams(url);
        if (!TextUtils.isEmpty(token)) {
            params.addQueryStringParameter("token", token);
        }
        if (!TextUtils.isEmpty(area_name)) {
            params.addQueryStringParameter("area_name", "\u5e7f\u5dde\u5e02");
        } else {
            params.addQueryStringParameter("area_name", "\u5e7f\u5dde\u5e02");
        }

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        if (!TextUtils.isEmpty(token)) {
            parameters.put("token", token);
        }
        parameters.put("area_name", "\u5e7f\u5dde\u5e02");
        getSignKey(params, parameters);
        x.http().get(params, callBack);
    }

    /**
     * 支付回调接口
     *
     * @param token
     * @param pay_result
     * @param order_sn
     * @param callBack
     */
    public static void getPayCallBack(String token, String pay_result, String order_sn, XUtilsHttpCallback callBack) {
        // Reports a payment outcome for order_sn; pay_result is sent and signed as the caller
        // gives it.
        String url = ApiInt.getUrl(ApiInt.BookPayCallback);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);
        params.addBodyParameter("pay_result", pay_result);
        params.addBodyParameter("order_sn", order_sn);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("pay_result", pay_result);
        parameters.put("order_sn", order_sn);

        getSignKey(params, parameters);
        x.http().get(params, callBack);
    }

    /**
     *
     * 预约练车练车
     * @param token
     * @param page
     * @param callBack
     */
    public static void getBookTrainList(String token, String page, Callback.CommonCallback<String> callBack) {
        // Like getIndex, takes a plain CommonCallback<String>, so this list reply is not parsed
        // into a ReturnBean here.
        String url = ApiInt.getUrl(ApiInt.BookTrainList);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);
        params.addBodyParameter("page", page);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("page", page);

        getSignKey(params, parameters);
        x.http().get(params, callBack);
    }
    /**
     * 约车--预约-取消订单第一步获取取消原因
     *
     * @param token
     * @param order_sn
     * @param callBack
     */
    public static void getCancelReason(String token, String order_sn, XUtilsHttpCallback callBack) {
        // This first cancel call fetches the reasons for order_sn; getCancelOrder then posts a
        // reason_type for the same order.
        String url = ApiInt.getUrl(ApiInt.CancelReason);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("order_sn", order_sn);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("order_sn", order_sn);

        getSignKey(params, parameters);

        x.http().get(params, callBack);
    }

    /**
     * 约车 预约-取消订单
     *
     * @param token
     * @param order_sn
     * @param reason_type
     * @param callBack
     */
    public static void getCancelOrder(String token, String order_sn, String reason_type, XUtilsHttpCallback callBack) {
        // reason_type is sent as given, with no check here against what getCancelReason returned.
        String url = ApiInt.getUrl(ApiInt.CancelOrder);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);
        params.addBodyParameter("order_sn", order_sn);
        params.addBodyParameter("reason_type", reason_type);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("order_sn", order_sn);
        parameters.put("reason_type", reason_type);

        getSignKey(params, parameters);

        x.http().post(params, callBack);
    }

    /**
     * 获取订单详情
     *
     * @param token
     * @param order_sn
     * @param callBack
     */
    public static void getOrderDetail(String token, String order_sn, XUtilsHttpCallback callBack) {
        // token and order_sn go into the query string and the map.
        String url = ApiInt.getUrl(ApiInt.OrderDetail);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("order_sn", order_sn);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("order_sn", order_sn);

        getSignKey(params, parameters);

        x.http().get(params, callBack);
    }

    /**
     * 获取所有订单
     *
     * @param token
     * @param order_status
     * @param page
     * @param callBack
     */
    public static void getAllOrder(String token, String order_status, String page, XUtilsHttpCallback callBack) {
        // order_status and page are sent even when empty, so the caller decides the filter and
        // page values.
        String url = ApiInt.getUrl(ApiInt.AllOrder);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("order_status", order_status);
        params.addQueryStringParameter("page", page);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("order_status", order_status);
        parameters.put("page", page);

        getSignKey(params, parameters);

        x.http().get(params, callBack);
    }

    /**
     *
     * 删除订单
     *
     * @param token
     * @param order_sn
     * @param callBack
     */
    public static void getOrderDelete(String token, String order_sn, XUtilsHttpCallback callBack) {
        // The delete goes out as a GET, with order_sn in the query string.
        String url = ApiInt.getUrl(ApiInt.DeleteOrder);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("order_sn", order_sn);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("order_sn", order_sn);

        getSignKey(params, parameters);

        x.http().get(params, callBack);
    }

    /**
     *
     * 我的教练
     *
     * @param token
     * @param page
     * @param callBack
     */
    public static void getMyCoach(String token, String page, XUtilsHttpCallback callBack) {
        // A paged list keyed by token; as in getNewsList, page is a string.
        String url = ApiInt.getUrl(ApiInt.MyCoach);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("page", page);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("page", page);

        getSignKey(params, parameters);

        x.http().get(params, callBack);
    }

    /**
     *
     * 设置默认教练
     *
     * @param token
     * @param coach_id
     * @param callBack
     */
    public static void getDefaultCoach(String token, String coach_id, XUtilsHttpCallback callBack) {
        // Sets the default coach with a GET that carries token and coach_id.
        String url = ApiInt.getUrl(ApiInt.DefaultCoach);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("coach_id", coach_id);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("coach_id", coach_id);

        getSignKey(params, parameters);

        x.http().get(params, callBack);
    }

    /**
     * 删除教练
     *
     * @param token
     * @param coach_id
     * @param callBack
     */
    public static void getDeleteCoach(String token, String coach_id, XUtilsHttpCallback callBack) {
        // Same parameters as getDefaultCoach; only the endpoint differs.
        String url = ApiInt.getUrl(ApiInt.DeleteCoach);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("coach_id", coach_id);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("coach_id", coach_id);

        getSignKey(params, parameters);

        x.http().get(params, callBack);
    }

    /**
     * 意见反馈
     * @param token
     * @param mobile
     * @param feedback
     * @param callBack
     */
    public static void getFeedback(String token, String mobile, String feedback, XUtilsHttpCallback callBack) {
        // token, mobile and the free-text feedback are all posted and signed, so each must reach
        // params and the map unchanged.
        String url = ApiInt.getUrl(ApiInt.FeedBack);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("token", token);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("feedback", feedback);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("mobile", mobile);
        parameters.put("feedback", feedback);

        getSignKey(params, parameters);

        x.http().post(params, callBack);


    }

    /**
     * 约驾校首页接口
     *
     * @param token
     * @param callBack
     */
    public static void getTrainIndex(String token, XUtilsHttpCallback callBack) {
        // With no token, the map holds only the four common fields when createSign runs.
        String url = ApiInt.getUrl(ApiInt.TrainIndex);
        RequestParams params = new RequestParams(url);
        if (!TextUtils.isEmpty(token)) {
            params.addQueryStringParameter("token", token);
        }

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        if (!TextUtils.isEmpty(token)) {
            parameters.put("token", token);
        }
        getSignKey(params, parameters);
        x.http().get(params, callBack);
    }

    /**
     * 微信支付
     *
     * @param token
     * @param order_sn
     * @param callBack
     */
    public static void getWeiXinPay(String token, String order_sn, XUtilsHttpCallback callBack) {
        String url = ApiInt.getUrl(ApiInt.WeiXinPay);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("order_sn", order_sn);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("token", token);
        parameters.put("order_sn", order_sn);

        getSignKey(params, parameters);

        x.http().get(params, callBack);
    }

    /**
     * 模拟考试题目
     *
     * @param callBack
     */
    public static void getSimulateTest(XUtilsHttpCallback callBack) {
        // Takes no arguments; the map starts empty and getSignKey fills it with the four common
        // fields only.
        String url = ApiInt.getUrl(ApiInt.SimulateTest);
        RequestParams params = new RequestParams(url);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();

        getSignKey(params, parameters);

        x.http().get(params, callBack);
    }

    /**
     * 练习题目接口
     *
     * @param page
     * @param callBack
     */
    public static void getTestPractise(String page, XUtilsHttpCallback callBack) {
        // Has no token parameter, so only page and the common fields are signed.
        String url = ApiInt.getUrl(ApiInt.TestPractise);
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("page", page);

        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("page", page);

        getSignKey(params, parameters);

        x.http().get(params, callBack);
    }

}
