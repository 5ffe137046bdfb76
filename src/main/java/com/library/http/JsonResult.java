/*
 * Response envelope with code, msg, token and an untyped payload. get serializes the payload to a
 * Gson tree and reads it back as the requested class or Type. fromString parses a whole reply and
 * returns null on null, empty or malformed input.
 */
package com.library.http;

import java.lang.reflect.Type;

public class JsonResult {
    public String code;

    public String msg;

    public String token;
    
    public Object object;
    
    public JsonResult(String code, String msg, String token, Object data) {
        super();
        this.code=code;
        this.msg = msg;
        this.token = token;
        this.object = data;
    }

    /**
     * 从对象生成对象 (非JSON字符串)
     * @param clz 生成的类型
     * @return 返回生成的类型
     */
    public <T> T get(Class<T> clz) {
        return JsonUtil.fromObject(object, clz);
    }

    /**
     * 从对象生成对象 (非JSON字符串)
     * @param type 返回的类型
     */
    public <T> T get(Type type) {
        return JsonUtil.fromObject(object, type);
    }

    /**
     * 对象是否响应成功
     */
    public boolean isOk() {
        // Success is judged by msg alone; code is not read here.
        return msg.equals("success");
    }

    public String toString() {
        return JsonUtil.toJson(this);
    }

    /**
     * 通过JSON字符串生成JsonResult对象
     */
    public static JsonResult fromString(String json) {
        return json == null ? null : JsonUtil.fromJson(json, JsonResult.class);
    }

    /**
     * 当网络请求失败时候，返回的对象
     */
    public static JsonResult fail() {
        // Built locally, so code is "0" and the payload is the number 0.
        return new JsonResult("0", "网络请求失败，请检查网络连接", null, 0);
    }

	
}
