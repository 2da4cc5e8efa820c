package net.gartario.kqd.data

import sf.r_2
import sf.w_2

/**
 * JvmSuppressWildcards stops the JVM signature from putting a wildcard on the map values.
 */
suspend fun getDiamoAddRealname(
    params: Map<String, @JvmSuppressWildcards w_2>,
    file: List<r_2.c>
) = DataRepository.service.getDiamoAddRealname(params,file)
