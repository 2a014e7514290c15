/*
 * Filters a list of items by string tests on one value per item, and returns the matching values
 * as a new list. The constructor stores the key name and the list. Every filter method walks the
 * list in order, pulls a string out of each element through getStringValue using that key, and
 * keeps the string (not the element) when its test passes. Elements can be B4A maps, java.util
 * maps, plain strings, or objects with a public field named by the key. The source list is never
 * written to.
 */
package com.sylavio.freerv.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Filter {
    /**
     * Key that picks the value from each element: a map key, or a public field name. It is ignored
     * for String elements.
     */
    private String typeName;
    private java.util.List<Object> list;


    public Filter(String typeName, java.util.List<Object> list) {
        this.typeName = typeName;
        this.list = list;
    }

    public java.util.List<Object> Equal(String k) {
        List<Object> result = new ArrayList<>();
        String value = "";
        for (int i = 0; i < list.size(); i++) {
            value = getStringValue(list.get(i));
            // The identity check lets a null value match a null key without calling equals.
            if (value == k || value.equals(k)) {
                result.add(value);
            }
        }
        return result;
    }

    public java.util.List<Object> Contains(CharSequence k) {
        List<Object> result = new ArrayList<>();
        String value = "";
        for (int i = 0; i < list.size(); i++) {
            value = getStringValue(list.get(i));
            if (value.contains(k)) {
                result.add(value);
            }
        }
        return result;
    }

    public java.util.List<Object> EndsWith(String k) {
        List<Object> result = new ArrayList<>();
        String value = "";
        for (int i = 0; i < list.size(); i++) {
            value = getStringValue(list.get(i));
            if (value.endsWith(k)) {
                result.add(value);
            }
        }
        return result;
    }

    public java.util.List<Object> StartsWith(String k) {
        List<Object> result = new ArrayList<>();
        String value = "";
        for (int i = 0; i < list.size(); i++) {
            value = getStringValue(list.get(i));
            if (value.startsWith(k)) {
                result.add(value);
            }
        }
        return result;
    }

    public java.util.List<Object> Matches(String pattern) {
        List<Object> result = new ArrayList<>();
        String value = "";
        for (int i = 0; i < list.size(); i++) {
            value = getStringValue(list.get(i));
            // String.matches needs the whole value to match, so for value "abc" the pattern "b"
            // fails while ".*b.*" passes.
            if (value.matches(pattern)) {
                result.add(value);
            }
        }
        return result;
    }

    public java.util.List<Object> IsMatch(CharSequence input) {
        List<Object> result = new ArrayList<>();
        String value = "";
        for (int i = 0; i < list.size(); i++) {
            value = getStringValue(list.get(i));
            // Roles are reversed here: each element's value is the regex, and the single input is
            // tested against it as a whole. An element "[0-9]+" is kept for input "42" but not for
            // "a42".
            if (Pattern.matches(value, input)) {
                result.add(value);
            }
        }
        return result;
    }

    public java.util.List<Object> Matcher(String pattern, int begIn) {
        List<Object> result = new ArrayList<>();
        Matcher matcher;
        String inputStr = "";
        for (int i = 0; i < list.size(); i++) {
            inputStr = getStringValue(list.get(i));
            // The pattern is compiled again for every element.
            matcher = Pattern.compile(pattern).matcher(inputStr);
            // A begIn of -1 searches each value from its start. Any other value resets the matcher
            // and searches from that index, and Matcher.find(int) throws IndexOutOfBoundsException
            // when the index is negative or past the value's length.
            if (begIn == -1) {
                if (matcher.find()) {
                    result.add(inputStr);
                }
            } else if (matcher.find(begIn)) {
                result.add(inputStr);
            }
        }
        return result;
    }

    /**
     * Maps are checked before String and field lookup, and their value is cast to String. For
     * other objects, getField finds only public fields, including inherited ones, and an element
     * without such a field yields an empty string.
     */
    private String getStringValue(Object obj) {

        if (obj instanceof anywheresoftware.b4a.objects.collections.Map) {
            return (String) (((anywheresoftware.b4a.objects.collections.Map) obj).Get(typeName));
        }
        if (obj instanceof java.util.Map) {
            return (String) (((java.util.Map) obj).get(typeName));
        }

        if (obj instanceof String) {
            return (String) obj;
        } else {
            try {
                return
                        (String) getFieldValueSafely(obj.getClass().getField(typeName), obj);
            } catch (NoSuchFieldException | SecurityException e) {
                return "";
            }
        }
    }


    private static Object getFieldValueSafely(Field field, Object object) {
        try {
            // The previous accessibility flag is saved so it can be put back after the read.
            boolean isAccessible = field.isAccessible();
            field.setAccessible(true);
            Object result = field.get(object);
            field.setAccessible(isAccessible);
            return result;
        } catch (IllegalArgumentException | IllegalAccessException ex) {
            return "";
        }

    }
}
