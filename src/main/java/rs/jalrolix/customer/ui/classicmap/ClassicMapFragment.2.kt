package rs.jalrolix.customer.ui.classicmap

/**
 * Ends at userID=, so appending a user id completes the query.
 */
private const val DEFAULT_URL = "https://www.taxi-app.example/app/play.php?userID="
