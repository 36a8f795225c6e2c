/* The bank stand-in's endpoints, one class an area; each registers its literal paths. */
package bankstub;

final class Routes {
    private Routes() {
    }

    static void registerAll(BankServer s) {
        AuthRoutes.register(s);
        FlightRoutes.register(s);
        TransferRoutes.register(s);
        UtilityBillRoutes.register(s);
        QrRoutes.register(s);
        AccountRoutes.register(s);
        InfoRoutes.register(s);
        DashboardRoutes.register(s);
        BillRoutes.register(s);
        AgentRoutes.register(s);
    }
}
