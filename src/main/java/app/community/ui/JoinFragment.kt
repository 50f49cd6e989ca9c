/*
 * Stateless combiner that always returns the community meta and ignores the Boolean it is paired
 * with.
 */
package app.community.ui

import io.reactivex.functions.BiFunction
import io.venti.data.community.CommunityMeta

/**
 * Pairs a join click with the joined community that answers it and passes on the community.
 */
object JoinFragment : BiFunction<Boolean, CommunityMeta, CommunityMeta> {
  override fun apply(clicked: Boolean, meta: CommunityMeta): CommunityMeta = meta
}
