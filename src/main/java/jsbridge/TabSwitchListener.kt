/*
 * Hook the web bridge calls to make its host select a tab by index.
 */
package jsbridge

interface TabSwitchListener {
    fun switchTab(position: Int)
}
