/*
 * Supplies an empty map for any data source, ignoring its argument.
 */
package androidx.media3.datasource;

import java.util.Collections;
import java.util.Map;

public abstract class c {

    public static Map a(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
