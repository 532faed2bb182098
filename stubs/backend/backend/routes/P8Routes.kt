// Stand-in for the app's backend (see GUIDE.md): the endpoints of part P8.
package backend.routes

import backend.*

object P8Routes : Routes {
    override fun register(r: Router) {
    }
}
