package app.content.page

/**
 * What set off a follow on the content page; the first element of [CommunityViewModel.followEvents].
 */
enum class TriggerType
