// Stand-in for Room's QueryInterceptorProgram: the bind arguments of one query.
package database;

import java.util.ArrayList;
import java.util.List;

public final class InterceptorProgram {
    public final List<Object> bindArgs = new ArrayList<>();
}
