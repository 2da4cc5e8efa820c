package ne

/**
 * One choice of the trend filter dialogs (a weekday, a range, a count). showType 2 shows it as a
 * checkable chip; 0 shows it as a plain label.
 */
class WeekInfo(val weekName: String, var isSelect: Boolean = false, val showType: Int = 2)
