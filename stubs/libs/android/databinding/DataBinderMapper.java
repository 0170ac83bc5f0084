/*
 * Stand-in for android.databinding.DataBinderMapper, the base class that the data binding
 * compiler builds against (library 3.1 shape), with only the member the app's mappers override.
 * The served runtime library 1.3.1 does not ship it, because there the compiler generates it in
 * the app.
 */
package android.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
