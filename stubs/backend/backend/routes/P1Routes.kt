// Stand-in for the app's backend: part P1, which has no endpoints.
package backend.routes

import backend.*

object P1Routes : Routes {
    override fun register(r: Router) {
    }
}
