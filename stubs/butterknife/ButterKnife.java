// Stand-in for ButterKnife. One bind serves both generations of binder classes checked into the
// project: 7.x "<Target>$$ViewBinder" (no-arg, bind(Finder, target, source)) and 8.x
// "<Target>_ViewBinding" (constructor (target, View)), looked up on the target's class and its
// superclasses.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.WeakHashMap;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** 7.x binder contract. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** 7.x view lookup; the source is always a View here (an Activity binds from its decor view). */
    public enum Finder {
        VIEW;

        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            return (T) butterknife.internal.Utils.findRequiredView((View) source, id, who);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    private static final Map<Object, Unbinder> BOUND = new WeakHashMap<>();

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        Unbinder unbinder = createBinding(target, source);
        synchronized (BOUND) {
            BOUND.put(target, unbinder);
        }
        return unbinder;
    }

    /** Unbinds the views of the last bind of this target; does nothing if it is not bound. */
    public static void unbind(Object target) {
        Unbinder unbinder;
        synchronized (BOUND) {
            unbinder = BOUND.remove(target);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Unbinder createBinding(Object target, View source) {
        ClassLoader loader = target.getClass().getClassLoader();
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            Class<?> binder = load(loader, name + "$$ViewBinder");
            if (binder != null) {
                ViewBinder viewBinder;
                try {
                    viewBinder = (ViewBinder) binder.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to create " + binder.getName(), e);
                }
                viewBinder.bind(Finder.VIEW, target, source);
                return () -> viewBinder.unbind(target);
            }
            Class<?> binding = load(loader, name + "_ViewBinding");
            if (binding != null) {
                try {
                    Constructor<?> ctor = binding.getConstructor(cls, View.class);
                    return (Unbinder) ctor.newInstance(target, source);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException("Unable to create " + binding.getName(), cause);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to create " + binding.getName(), e);
                }
            }
        }
        // Nothing generated for this target: nothing to bind (as in the library).
        return () -> { };
    }

    private static Class<?> load(ClassLoader loader, String name) {
        try {
            return Class.forName(name, true, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
