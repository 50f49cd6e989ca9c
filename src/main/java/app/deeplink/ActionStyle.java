package app.deeplink;

/**
 * 링크 진입 방식에 대한 분류
 */
public enum ActionStyle {
    /**
     * 일반 딥링크
     */
    DEFAULT,
    /**
     * 푸시 알림(is_push)
     */
    PUSH
}
