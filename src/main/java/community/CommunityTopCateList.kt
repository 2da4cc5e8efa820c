/*
 * Wraps a nullable list of CommunityTopCateItem; a null list and an empty list compare unequal.
 */
package community

data class CommunityTopCateList (val list: List<CommunityTopCateItem>?)
