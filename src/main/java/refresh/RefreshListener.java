package refresh;

import layout.RefreshLayoutView;

/**
 * Told when the user pulls a {@link RefreshLayoutView} far enough to refresh its content.
 */
public interface RefreshListener {
    void onRefreshRequested(RefreshLayoutView layout);
}
