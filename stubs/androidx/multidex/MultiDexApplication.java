// Stand-in for the multidex application base class (MultiDexApplication): a plain Application.
package androidx.multidex;

/**
 * Unlike the library's class, this never calls MultiDex.install in attachBaseContext.
 */
public class MultiDexApplication extends android.app.Application {
}
