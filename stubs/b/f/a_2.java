/* Stand-in for the support library's ArrayMap (b.f.a_2); the platform's ArrayMap is final. */
package b.f;

import java.util.HashMap;

public class a_2<K, V> extends HashMap<K, V> {
}
