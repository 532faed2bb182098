// Stand-in for the app's backend (see GUIDE.md): the endpoints of part P1.
package backend.routes

import backend.*

object P1Routes : Routes {
    override fun register(r: Router) {
    }
}
