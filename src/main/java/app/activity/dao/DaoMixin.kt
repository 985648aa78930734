package app.activity.dao

interface DaoMixin {
}
