package playsource

/**
 * One live stream line of a match: [type] is the name the line list shows ("信号 1"), [source] the
 * stream entry "url##flag[##type[##width##height]]".
 */
class PlaySource {
    var type: String = ""
    var source: String = ""
}
