package app.vm.callback

/**
 * 空 String 回调 — 接收结果但不处理（无状态，可共享单例）
 */
object StringNoOpCallback : (String?) -> Unit {
    /**
     * Accepts any string, null included, and does nothing with it.
     */
    override fun invoke(value: String?) {}
}
