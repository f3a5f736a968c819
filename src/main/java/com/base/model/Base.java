package com.base.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The envelope of every reply: {"code":"200","message":"…","msg":"…","result":…}.
 * An array result goes to getListData() and leaves getResult() null.
 */
public class Base<T> {
    /**
     * Fills models by field name, as Gson does (private fields, no setters needed).
     */
    private static final ParserConfig FIELDS = new ParserConfig(true);

    private String code;
    private String message;
    private String msg;
    private T result;
    private List<T> listData = new ArrayList<>();

    /**
     * The type of an untyped Base: an object result stays a fastjson JSONObject, a string a String.
     */
    public static Type getClassType() {
        return Base.class;
    }

    /**
     * Parses a reply; type is Base or Base&lt;X&gt; (e.g. a Gson TypeToken type). A result of "",
     * [] or none gives null.
     */
    @SuppressWarnings("unchecked")
    public static Base parse(String text, Type type) {
        JSONObject json = JSON.parseObject(text);
        Base base = new Base();
        base.code = json.getString("code");
        base.message = json.getString("message");
        base.msg = json.getString("msg");
        Type itemType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        Object result = json.get("result");
        if (result instanceof JSONArray) {
            for (Object o : (JSONArray) result) {
                base.listData.add(toItem(o, itemType));
            }
        } else if (!"".equals(result)) {
            base.result = toItem(result, itemType);
        }
        return base;
    }

    /**
     * Goes through the text again: fastjson's TypeUtils.cast fills nested beans with the global
     * (setter-based) config, so private fields without setters would stay empty.
     */
    private static Object toItem(Object value, Type itemType) {
        return itemType == Object.class || value == null ? value : JSON.parseObject(JSON.toJSONString(value), itemType, FIELDS);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public List<T> getListData() {
        return listData;
    }
}
