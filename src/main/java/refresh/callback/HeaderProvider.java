package refresh.callback;

import androidx.annotation.NonNull;

import refresh.api.RefreshPart;

public interface HeaderProvider {
    @NonNull
    RefreshPart getHeader();
}
