package net.gartario.kqd.data

/**
 * All four values reach service as given, with no range checks.
 */
suspend fun DataBasketBallRepository.setFootballMatchFoucse(sign:String,matchid:Int,type:Int,event:Int) = service.setFootballMatchFoucse(sign,matchid,type,event)
