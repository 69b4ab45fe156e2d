// Stand-in for the multidex application base class (MultiDexApplication): a plain Application.
package b.p;

public class f extends android.app.Application {
}
