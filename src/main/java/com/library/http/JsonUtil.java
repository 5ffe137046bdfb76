/*
 * Holds one shared Gson and helpers built on it. The static block registers a JsonObject
 * deserializer that returns the element as is, and it disables HTML escaping so characters such as
 * < or = are written literally. The helpers cover serializing, parsing that yields null instead of
 * throwing, converting objects by a Gson tree round trip, reading typed values out of loosely
 * typed maps, and probing raw JSON strings with org.json or Gson's parser.
 */
package com.library.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.library.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON操作
 */
@SuppressWarnings("unchecked")
public class JsonUtil {
    private static Gson gson = null;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(JsonObject.class,
                new JsonDeserializer<JsonObject>() {
                    @Override
                    public JsonObject deserialize(
                            JsonElement json,
                            Type typeOfT,
                            JsonDeserializationContext context)
                            throws JsonParseException {
                        JsonObject object = json.getAsJsonObject();
                        return object;
                    }
                });

        gson = builder.disableHtmlEscaping().create();
    }

    public static String toJson(Object model) {
        // A null model yields null rather than the text "null".
        return model == null ? null : gson.toJson(model);

    }

    /**
     * 对象转换
     * 
     * @param json
     *            转换的JSON串源
     * @param type
     *            转换的类型
     * @return T
     */
    public static <T> T fromJson(String json, Class<T> type) {
        // Returns null for empty text, a null type or a syntax error; the error is only printed.
        if (!StringUtil.isEmpty(json) && type != null) {
            try {
                return gson.fromJson(json, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        if (!StringUtil.isEmpty(json) && typeToken != null) {
            try {
                // Unlike the other overloads, this one swallows a syntax error without printing
                // it.
                return gson.fromJson(json, typeToken.getType());
            } catch (JsonSyntaxException e) {
            }
        }
        return null;
    }

    public static <T> T fromJson(String json, Type typeToken) {
        if (!StringUtil.isEmpty(json) && typeToken != null) {
            try {
                return gson.fromJson(json, typeToken);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Map<String, Object> toMap(Object obj) {
        // Gson reads untyped numbers back as Double, so {"id":5} becomes id=5.0 in the map;
        // getLong and getLongList convert any Number to long.
        JsonElement element = gson.toJsonTree(obj);
        return gson.fromJson(element, Map.class);
    }

    public static <T> T fromObject(Object obj, Class<T> clz) {
        // Converts by serializing obj to a tree and reading that tree as clz, for example a Map
        // payload into a bean with matching field names.
        JsonElement element = gson.toJsonTree(obj);
        return gson.fromJson(element, clz);
    }


    public static <T> T fromObject(Object obj, Type clz) {
        JsonElement element = gson.toJsonTree(obj);
        return gson.fromJson(element, clz);
    }

    public static Map<String, Object> getMap(Map<String, Object> map, String key) {
        if(map == null || key == null) {
            return null;
        }

        Object obj = map.get(key);
        // Any value that is not a Map, including a missing key, gives null.
        return obj instanceof Map ? (Map<String, Object>)obj : null;
    }

    public static Long getLong(Map<String, Object> map, String key) {
        Long value = null;
        if(map != null && key != null) {
            Object obj = map.get(key);
            if(obj != null) {
                // Example: 5.0 as a Double gives 5 and the string "12" gives 12, but the strings
                // "abc" and "5.0" fail parseLong and give null.
                if(obj instanceof Number) {
                    value = ((Number)obj).longValue();
                } else {
                    try {
                        value = Long.parseLong(obj.toString());
                    } catch (NumberFormatException e) {
                    }

                }
            }
        }

        return value;
    }

    public static List<Long> getLongList(Map<String, Object> map, String key) {
        if(map == null || key == null) {
            // The empty list returned here is immutable, so callers must not add to it.
            return Collections.EMPTY_LIST ;
        }

        Object list = map.get(key);
        if(list == null) {
            return Collections.EMPTY_LIST ;
        }

        if(list instanceof List) {
            List<Object> objList = (List<Object>) list;
            List<Long> returnList = new ArrayList<Long>();
            for(Object obj:objList) {
                // Non-number elements are dropped, so [1.0, "2", 3] gives [1, 3].
                if(obj instanceof Number) {
                    returnList.add(((Number)obj).longValue());
                }
            }
            return  returnList;
        } else {
            return Collections.EMPTY_LIST ;
        }

    }

    /**
     * 查找result字段
     */
    public static Object findObject(String strJson,String flag) {
        if (StringUtil.isEmpty(strJson)||StringUtil.isEmpty(flag)) {
            return null;
        }
        Object gene = null;
        try {
            // Returns the top-level result value as org.json gives it (JSONObject, JSONArray or
            // primitive). It returns null when the key is absent or the text is not a JSON object.
            JSONObject json = new JSONObject(strJson);
            String stringJson=json.toString();
            if (!json.has("result")) {
                return null;
            }
            gene = json.get("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gene;
    }

    public static String getStringByKey(String strJson, String flag) {
        if (StringUtil.isEmpty(strJson)||StringUtil.isEmpty(flag)) {
            return null;
        }
        // Stays "" if any of result, items or the flag's object is missing, because the
        // JSONException is caught.
        String gene ="";
        try {
            JSONObject json = new JSONObject(strJson);
            // Example: {"result":{"items":{"hot":{"a":1}}}} with flag hot returns {"a":1}.
            JSONObject resultJson=json.getJSONObject("result");
            JSONObject itemJson=resultJson.getJSONObject("items");
            JSONObject recommendJson=itemJson.getJSONObject(flag);
            gene =recommendJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gene;
    }

    public static boolean hasJsonArray(String strJson, String flag) {
        if (StringUtil.isEmpty(strJson)||StringUtil.isEmpty(flag)) {
          return false;
        }
        boolean gene = false;
        try {
            JSONObject json = new JSONObject(strJson);
            // True only when the key exists and holds a non-empty array. A non-array value makes
            // getJSONArray throw, which also ends in false.
            if (json.has(flag)){
                int distance=json.getJSONArray(flag).length();
                if (distance==0){
                    gene=false;
                }else{
                    gene=true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gene;
    }
    /**
     * 从json中取出某个参数
     * */
    public static String getNoteJsonString(String json, String note) {
      // Unlike the helpers above, empty input throws instead of returning null.
      if (TextUtils.isEmpty(json)) {
        throw new RuntimeException("json字符串");
      }
      if (TextUtils.isEmpty(note)) {
        throw new RuntimeException("note标签不能为空");
      }
      JsonParser jsonParser = new JsonParser();
      JsonElement jsonElement = jsonParser.parse(json);
      if (jsonElement.isJsonNull()) {
        throw new RuntimeException("得到的jsonElement对象为空");
      }
      // note must name a key of a top-level object. A missing key leaves element null, and a top
      // level that is not an object makes getAsJsonObject throw.
      JsonElement element = jsonElement.getAsJsonObject().get(note);
      // toString returns JSON text, so {"n":"x"} gives "x" with its quotes, and objects come back
      // as JSON.
      return element.toString();
    }
        /**
     * 从json中取出某个参数
     * */
    public static int getNoteJsonStringInt(String json, String note) {
      if (TextUtils.isEmpty(json)) {
        throw new RuntimeException("json字符串");
      }
      if (TextUtils.isEmpty(note)) {
        throw new RuntimeException("note标签不能为空");
      }
      JsonParser jsonParser = new JsonParser();
      JsonElement jsonElement = jsonParser.parse(json);
      if (jsonElement.isJsonNull()) {
        throw new RuntimeException("得到的jsonElement对象为空");
      }
      JsonElement element = jsonElement.getAsJsonObject().get(note);
      // getAsInt also parses numeric strings, so {"n":"7"} and {"n":7} both give 7.
      return element.getAsInt();
    }

    public static JSONArray objectToArray(Object object) throws JSONException {

    	// A separate Gson writes Dates as yyyy-MM-dd HH:mm:ss; the shared instance's settings do
    	// not apply here.
    	GsonBuilder gsonb = new GsonBuilder();
	    gsonb.setDateFormat("yyyy-MM-dd HH:mm:ss");

	    Gson gson = gsonb.create();

    	// The object must serialize to a JSON array, such as a List, or the JSONArray constructor
    	// throws JSONException.
    	return new JSONArray(gson.toJson(object));
    }
}
