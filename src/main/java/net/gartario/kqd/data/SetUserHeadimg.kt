package net.gartario.kqd.data

import okhttp3.MultipartBody

/**
 * The caller builds the multipart part; this wrapper adds no name or media type.
 */
suspend fun setUserHeadimg(sign: String,file : MultipartBody.Part) = DataBasketBallRepository.service.setUserHeadimg(sign,file)
