/*
 * A Guava predicate whose kind picks one of three static tests: one on a header map entry, one on
 * a header name string, or g.a on a string.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class f implements Predicate {
    public final int a;

    public f(int kind) {
        this.a = kind;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        // All kinds other than 0 and 1 use g.a, and the tested object must match each branch's
        // cast.
        switch (this.a) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.c((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.d((String) obj);
            default:
                return g.a((String) obj);
        }
    }
}
