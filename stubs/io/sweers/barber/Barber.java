// Stand-in for the Barber library (not served by any registry): finds the target's hand-written
// $$Barbershop and lets it apply the styled attributes.
package io.sweers.barber;

import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

public class Barber {

    /** Applies a view's styled attributes; one is written for each styled class. */
    public interface IBarbershop<T> {
        void style(T target, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes);
    }

    private static final Map<Class<?>, IBarbershop<Object>> SHOPS = new HashMap<>();

    public static void style(Object target, AttributeSet attrs, int[] styleable) {
        style(target, attrs, styleable, 0, 0);
    }

    public static void style(Object target, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        style(target, attrs, styleable, defStyleAttr, 0);
    }

    public static void style(Object target, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        IBarbershop<Object> shop = findShop(target.getClass());
        if (shop != null) {
            shop.style(target, attrs, styleable, defStyleAttr, defStyleRes);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized IBarbershop<Object> findShop(Class<?> type) {
        if (type == null || type == Object.class) {
            return null;
        }
        if (SHOPS.containsKey(type)) {
            return SHOPS.get(type);
        }
        IBarbershop<Object> shop;
        try {
            shop = (IBarbershop<Object>) Class.forName(type.getName() + "$$Barbershop", true, type.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            shop = findShop(type.getSuperclass());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create the barbershop of " + type.getName(), e);
        }
        SHOPS.put(type, shop);
        return shop;
    }
}
