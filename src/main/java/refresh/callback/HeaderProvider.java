/*
 * Supplies a RefreshHeader; @NonNull marks that an implementation must never return null.
 */
package refresh.callback;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface HeaderProvider {
    @NonNull
    RefreshHeader getHeader();
}
