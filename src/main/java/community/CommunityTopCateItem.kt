/*
 * An immutable value of three strings; the data class supplies equals, hashCode and copy.
 */
package community

data class CommunityTopCateItem(val id:String,val cName:String, val isJoin: String)
